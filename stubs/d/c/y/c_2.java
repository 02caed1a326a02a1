// Framework stand-in: d.c.y.c_2.
package d.c.y;

import java.io.*;
import java.util.*;

public class c_2 {
    public static <T> T a(Class<T> a0) { return null; }
    public static void b(Class a0, Class a1) {  }
}
