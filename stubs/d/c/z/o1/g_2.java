// Framework stand-in: d.c.z.o1.g_2.
package d.c.z.o1;

import java.io.*;
import java.util.*;

public class g_2 {
    public void B0(int a0) {  }
    public void c1(int a0, int a1, int a2, int a3) {  }
    public void D0(d.c.z.o1.a_2 a0) {  }
    public int f() { return 0; }
    public void F0(int a0) {  }
    public void f1(int a0) {  }
    public void H0(d.c.z.y a0) {  }
    public void J0(float a0, float a1, float a2, float a3) {  }
    public void j1(int a0) {  }
    public void M0(int a0, int a1, int a2, int a3) {  }
    public void m1(byte a0) {  }
    public void m1(byte a0, byte a1, byte a2, byte a3) {  }
    public int o() { return 0; }
    public void O0(float a0) {  }
    public void P0(int a0) {  }
    public void R0(int a0) {  }
    public void s1(int a0) {  }
    public int t() { return 0; }
    public void T0(int a0) {  }
    public void v0(int a0) {  }
    public void W0(byte a0) {  }
    public void W0(byte a0, byte a1, byte a2, byte a3) {  }
    public void x0(d.c.z.e0 a0) {  }
    public void Z0(float a0, float a1, int a2, int a3) {  }
}
