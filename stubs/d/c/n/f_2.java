// Framework stand-in: d.c.n.f_2.
package d.c.n;

import java.io.*;
import java.util.*;

public class f_2 {
    public f_2() {}
    protected void b0(int a0, String a1) {  }
    protected void c0(Exception a0) {  }
    protected void D0(InputStream a0) throws java.io.IOException {  }
    public void K0(d.c.z.u a0) {  }
    public void M0(boolean a0) {  }
    public void n(String a0, String a1) {  }
    public void p(String a0, String a1) {  }
    public void P0(boolean a0) {  }
    public void S0(int a0) {  }
    public void T0(int a0) {  }
    public void U0(String a0) {  }
}
