// Framework stand-in: d.c.m.a_2.
package d.c.m;

import java.io.*;
import java.util.*;

public class a_2 {
    public static void i6(d.c.w.c_2 a0) {  }
}
