// Framework stand-in: d.c.z.a0.
package d.c.z;

import java.io.*;
import java.util.*;

public class a0 extends d.c.z.s {
    public a0() {}
    public a0(d.c.z.m1.d_2 a0) {}
    public void E7(boolean a0) {  }
    public d.c.z.Toolbar g9() { return null; }
    public void va() {  }
    public void Z9(d.c.z.o a0) {  }
}
