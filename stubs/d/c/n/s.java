// Framework stand-in: d.c.n.s.
package d.c.n;

import java.io.*;
import java.util.*;

public class s {
    public void o(d.c.z.j1.b_2 a0) {  }
    public void r(d.c.n.f_2 a0) {  }
    public void t(d.c.n.f_2 a0) {  }
    public static d.c.n.s z() { return null; }
}
