// Framework stand-in: d.c.z.u.
package d.c.z;

import java.io.*;
import java.util.*;

public class u extends d.c.z.a0 {
    public u() {}
    public void C4(boolean a0) {  }
    public void eb(String a0) {  }
    public void fb(boolean a0) {  }
    public void j6(int a0, int a1) {  }
    public void jb(int a0, int a1, int a2, int a3) {  }
    public void na(String a0) {  }
    public d.c.z.o1.g_2 Pa() { return null; }
    public void r4(boolean a0) {  }
    public void ra(d.c.z.i1.i_2 a0) {  }
    public void s8() {  }
    public void sa(d.c.z.i1.i_2 a0) {  }
    public void v5(boolean a0) {  }
    public void w5(boolean a0) {  }
    public void yb() {  }
    public void Za(float a0) {  }
    public void zb(String a0, boolean a1) {  }
}
