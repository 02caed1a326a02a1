// Framework stand-in: d.c.g.g_2.
package d.c.g;

import java.io.*;
import java.util.*;

public class g_2 extends d.c.z.p {
    public g_2() {}
    public void U5(d.c.z.e0 a0) {  }
    public d.c.z.u Y5() { return null; }
}
