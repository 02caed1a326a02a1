// Framework stand-in: d.c.n.w.
package d.c.n;

import java.io.*;
import java.util.*;

public class w {
    public void c(String a0) {  }
    public boolean e(String a0) { return false; }
    public static d.c.n.w g() { return null; }
    public Object i(String a0) { return null; }
    public void j(String a0, Vector a1) {  }
}
