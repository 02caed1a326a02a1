// Framework stand-in: d.c.z.b1.
package d.c.z;

import java.io.*;
import java.util.*;

public class b1 extends d.c.z.p {
    public b1() {}
    public b1(String a0) {}
    public void a7(int a0) {  }
    public void clear() {  }
    public void h7(int a0) {  }
    public void l() {  }
    public void l7(String a0) {  }
    public void m7(boolean a0) {  }
    public void p7() {  }
    public void Y5(d.c.z.j1.e_2 a0) {  }
    public void Y7(int a0) {  }
    public void Z5(d.c.z.j1.e_2 a0) {  }
    public String z6() { return null; }
    public void Z7(int a0) {  }
}
