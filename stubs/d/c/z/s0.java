// Framework stand-in: d.c.z.s0.
package d.c.z;

import java.io.*;
import java.util.*;

public class s0 extends d.c.z.h_2 {
    public s0() {}
    public void n7(boolean a0) {  }
    public void q(d.c.z.e0 a0) {  }
    public void q7(String a0) {  }
    public void r7(boolean a0) {  }
    public boolean Z6() { return false; }
}
