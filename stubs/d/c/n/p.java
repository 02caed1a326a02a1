// Framework stand-in: Codename One's Log (d.c.n.p): prints to stderr.
package d.c.n;

import java.io.*;
import java.util.*;

public class p {
    // e(Throwable)
    public static void b(Throwable a0) {
        if (a0 != null) a0.printStackTrace(); else System.err.println("null");
    }

    // p(String)
    public static void j(String a0) { System.err.println(a0); }
}
