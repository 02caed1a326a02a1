// Framework stand-in: d.c.c.a_2.
package d.c.c;

import java.io.*;
import java.util.*;

public class a_2 {
    public static String a() { return null; }
}
