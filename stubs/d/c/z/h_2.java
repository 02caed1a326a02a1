// Framework stand-in: d.c.z.h_2.
package d.c.z;

import java.io.*;
import java.util.*;

public class h_2 extends d.c.z.j0 {
    public h_2() {}
    public h_2(d.c.z.e0 a0) {}
    public h_2(String a0) {}
    public void d(d.c.z.e0 a0) {  }
    public void k7(boolean a0) {  }
    public Collection S6() { return null; }
    public void setPreferredSize(Object a0) {  }
    public void setUIID(String a0) {  }
    public void w6(Object a0) {  }
}
