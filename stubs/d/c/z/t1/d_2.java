// Framework stand-in: d.c.z.t1.d_2.
package d.c.z.t1;

import java.io.*;
import java.util.*;

public class d_2 {
    public static d.c.z.t1.d_2 a() { return null; }
    public void c(d.c.z.e0 a0, OutputStream a1, String a2, float a3) {  }
}
