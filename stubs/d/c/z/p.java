// Framework stand-in: d.c.z.p.
package d.c.z;

import java.io.*;
import java.util.*;

public class p {
    public p() {}
    public void A5(boolean a0) {  }
    public String c1() { return null; }
    public void c5(int a0) {  }
    public d.c.z.o1.g_2 D1() { return null; }
    public void D4(boolean a0) {  }
    public void d5(d.c.z.o1.g_2 a0) {  }
    public String F2() { return null; }
    public void G4(boolean a0) {  }
    public void g4() {  }
    public static void h5(d.c.z.p... a0) {  }
    public String I1() { return null; }
    public static void i5(d.c.z.p... a0) {  }
    public d.c.z.s j1() { return null; }
    public d.c.z.o1.g_2 K1() { return null; }
    public int k1() { return 0; }
    public void K4(boolean a0) {  }
    public void k5(boolean a0) {  }
    public int o1() { return 0; }
    public void o5(d.c.z.o1.g_2 a0) {  }
    public void S4(String a0) {  }
    public d.c.z.o1.g_2 w0() { return null; }
    public void W3(String a0, Object a1) {  }
    public void x5(String a0) {  }
    public void Z4(int a0) {  }
    public void z5(d.c.z.o1.g_2 a0) {  }
}
