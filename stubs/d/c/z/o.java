// Framework stand-in: d.c.z.o.
package d.c.z;

import java.io.*;
import java.util.*;

public class o implements d.c.z.j1.b_2 {
    public o(String a0) {}
    protected o() {}
    public void r(d.c.z.j1.a_2 a0) {  }
}
