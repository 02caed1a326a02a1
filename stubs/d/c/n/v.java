// Framework stand-in: d.c.n.v.
package d.c.n;

import java.io.*;
import java.util.*;

public class v {
    public static String d(String a0, String a1) { return null; }
    public static boolean f(String a0, boolean a1) { return false; }
    public static void i(String a0, long a1) {  }
    public static void k(String a0, String a1) {  }
    public static void l(String a0, boolean a1) {  }
}
