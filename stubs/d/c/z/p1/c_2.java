// Framework stand-in: d.c.z.p1.c_2.
package d.c.z.p1;

import java.io.*;
import java.util.*;

public class c_2 {
    public d.c.z.p1.Property<Double> h;
    public d.c.z.p1.Property<Double> i;
    public d.c.z.p1.Property<Double> n;
    public d.c.z.p1.Property<Double> k;
    public d.c.z.p1.Property<Double> l;
    public d.c.z.p1.Property<Double> m;
    public d.c.z.p1.Property<Double> q;
    public d.c.z.p1.Property<Double> s;
    public d.c.z.p1.Property<d.c.z.p1.f_2> t;
    public d.c.z.p1.Property<d.c.z.p1.a_2> u;
    public d.c.z.p1.Property<Boolean> v;
    public d.c.z.p1.Property<d.c.z.k1.i_2> w;
    public c_2() {}
    public void a(d.c.z.p1.c_2 a0) {  }
    public void b(String a0) {  }
    public void d(d.c.z.k1.h_2 a0) {  }
    public d.c.z.p1.Scene i() { return null; }
    public d.c.z.o1.g_2 j() { return null; }
    public boolean k() { return false; }
    public boolean l(String a0) { return false; }
    protected void n() {  }
    public void p(d.c.z.p1.c_2 a0) {  }
    public void q() {  }
    public void r(String a0) {  }
    public void s(d.c.z.b0 a0) {  }
    public void w(boolean a0) {  }
    public void x(d.c.z.p1.d_2 a0) {  }
    public void z(d.c.z.o1.g_2 a0) {  }
}
