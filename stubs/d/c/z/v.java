// Framework stand-in: d.c.z.v.
package d.c.z;

import java.io.*;
import java.util.*;

public class v {
    public void B(String a0) {  }
    public static boolean B0() { return false; }
    public static d.c.z.v b0() { return null; }
    public void C() {  }
    public void C1(String a0, String a1) {  }
    public void d1(d.c.z.j1.b_2 a0, int a1) {  }
    public void e(d.c.z.j1.b_2 a0) {  }
    public String g0() { return null; }
    public String i0(String a0, String a1) { return null; }
    public void m(Runnable a0) {  }
    public d.c.z.a0 N() { return null; }
    public void o1() {  }
    public boolean p() { return false; }
    public boolean P0() { return false; }
    public void P1(d.c.z.s a0) {  }
    public boolean q() { return false; }
    public boolean Q0() { return false; }
    public void s0(Runnable a0) {  }
    public void s1(Runnable a0) {  }
    public int T() { return 0; }
    public int t(float a0) { return 0; }
    public void t1(String[] a0, String a1, d.c.q.a_2 a2) {  }
    public int U() { return 0; }
    public void u1(String a0, String a1) {  }
    public void w1(int a0) {  }
    public void x(String a0) {  }
    public void X0(boolean a0) {  }
}
