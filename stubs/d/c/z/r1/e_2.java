// Framework stand-in: d.c.z.r1.e_2.
package d.c.z.r1;

import java.io.*;
import java.util.*;

public class e_2 extends d.c.z.m1.Layout {
    public e_2(int a0, int a1) {}
    protected e_2() {}
    public d.c.z.r1.e_2.a_2 p() { return null; }
    public d.c.z.r1.e_2.a_2 q(int a0, int a1) { return null; }
    public static class a_2 {
        public a_2() {}
        public void s(int a0) {  }
        public void t(int a0) {  }
        public void u(int a0) {  }
        public void v(int a0) {  }
        public void w(int a0) {  }
        public void y(int a0) {  }
        public void z(int a0) {  }
    }
}
