// Framework stand-in: d.c.z.s.
package d.c.z;

import java.io.*;
import java.util.*;

public class s extends d.c.z.p {
    public s() {}
    public s(d.c.z.m1.Layout a0) {}
    public void a4() {  }
    public void B5(int a0) {  }
    public static d.c.z.s C6(d.c.z.m1.Layout a0, d.c.z.p... a1) { return null; }
    public void c6(d.c.z.p a0) {  }
    public void D(d.c.z.j1.f_2 a0) {  }
    public void d6(Object a0, d.c.z.p a1) {  }
    public void H6() {  }
    public void h6(int a0) {  }
    public void J(d.c.z.j1.g_2 a0) {  }
    public void J4(int a0) {  }
    public void J7(d.c.z.m1.Layout a0) {  }
    public void K7(d.c.z.p a0) {  }
    public void l3(d.c.z.b0 a0, boolean a1) {  }
    public int M0() { return 0; }
    public d.c.z.p M6(int a0) { return null; }
    public int N1() { return 0; }
    public void N7(boolean a0) {  }
    public int O6() { return 0; }
    public void o7() {  }
    public void P7(boolean a0) {  }
    public void p7(d.c.z.p a0) {  }
    public void s7(d.c.z.p a0, d.c.z.p a1, d.c.z.i1.i_2 a2) {  }
    public void X5(d.c.z.p a0) {  }
    public void Y5(int a0, d.c.z.s a1) {  }
    public void Y5(Object a0, d.c.z.p a1) {  }
    public void y7() {  }
}
