// Framework stand-in: d.c.z.m1.c_2.
package d.c.z.m1;

import java.io.*;
import java.util.*;

public class c_2 extends d.c.z.m1.Layout {
    public c_2() {}
    public c_2(int a0, int a1) {}
    public static d.c.z.s n(d.c.z.p... a0) { return null; }
    public static d.c.z.s o(d.c.z.p... a0) { return null; }
    public void r(int a0) {  }
    public void s(boolean a0) {  }
    public void t(int a0) {  }
    public void u(boolean a0) {  }
}
