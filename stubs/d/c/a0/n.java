// Framework stand-in: d.c.a0.n.
package d.c.a0;

import java.io.*;
import java.util.*;

public class n {
    public static String a(String a0, String a1, String a2) { return null; }
    public static List d(String a0, String a1) { return null; }
}
