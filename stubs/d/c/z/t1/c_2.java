// Framework stand-in: d.c.z.t1.c_2.
package d.c.z.t1;

import java.io.*;
import java.util.*;

public class c_2 {
    public c_2() {}
    public void h(Object a0) {  }
    public void i(d.c.z.j1.a_2 a0) {  }
    public void s(int a0, int a1) {  }
    public void y(Object a0) {  }
}
