// Framework stand-in: d.c.z.j0.
package d.c.z;

import java.io.*;
import java.util.*;

public class j0 extends d.c.z.p {
    public j0() {}
    public j0(String a0) {}
    public j0(String a0, String a1) {}
    public d.c.z.o1.g_2 B1() { return null; }
    public void C6(String a0) {  }
    public void D6(int a0) {  }
    public String d6() { return null; }
    public void e5(String a0, String a1) {  }
    public void E6(boolean a0) {  }
    public void F6(int a0) {  }
    public void i(d.c.z.e0 a0) {  }
    public void K6(d.c.z.j1.b_2 a0) {  }
    public void o6(int a0) {  }
    public d.c.z.e0 Y5() { return null; }
}
