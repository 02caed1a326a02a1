// Framework stand-in: d.c.n.p.
package d.c.n;

import java.io.*;
import java.util.*;

public class p {
    public static void b(Throwable a0) {  }
    public static void j(String a0) {  }
}
