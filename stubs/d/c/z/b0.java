// Framework stand-in: d.c.z.b0.
package d.c.z;

import java.io.*;
import java.util.*;

public class b0 {
    public int B() { return 0; }
    public void b0(int a0) {  }
    public int D() { return 0; }
    public int E() { return 0; }
    public int F() { return 0; }
    public int G() { return 0; }
    public void k(int a0, int a1, int a2, int a3) {  }
    public void t(int a0, int a1, int a2, int a3, int a4, int a5) {  }
    public void W(int a0) {  }
    public void w(int a0, int a1, int a2, int a3) {  }
    public void Y(int a0, int a1, int a2, int a3) {  }
}
