// Framework stand-in: d.c.z.p1.a_2.
package d.c.z.p1;

import java.io.*;
import java.util.*;

public class a_2 {
    public double b() { return 0; }
    public double e() { return 0; }
    public void f(double a0) {  }
    public void g(double a0) {  }
    public void h(int a0) {  }
    public void i(int a0) {  }
    public void j(double a0) {  }
}
