// Framework stand-in: d.c.n.y.e_2.
package d.c.n.y;

import java.io.*;
import java.util.*;

public class e_2 extends d.c.n.f_2 {
    public e_2() {}
    protected void c1(InputStream a0) throws java.io.IOException {  }
    protected void t(OutputStream a0) throws java.io.IOException {  }
    public boolean Z0() { return false; }
}
