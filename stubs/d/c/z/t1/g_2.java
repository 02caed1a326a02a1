// Framework stand-in: d.c.z.t1.g_2.
package d.c.z.t1;

import java.io.*;
import java.util.*;

public class g_2 {
    public g_2(Runnable a0) {}
    protected g_2() {}
    public void b(int a0, boolean a1, d.c.z.a0 a2) {  }
}
