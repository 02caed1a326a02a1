// Framework stand-in: d.c.z.e0.
package d.c.z;

import java.io.*;
import java.util.*;

public class e0 {
    public void c(Object a0) {  }
    public int I() { return 0; }
    public static d.c.z.e0 i(int a0, int a1) { return null; }
    public static d.c.z.e0 j(int a0, int a1, int a2) { return null; }
    public static d.c.z.e0 k(InputStream a0) throws java.io.IOException { return null; }
    public Object p() { return null; }
    public d.c.z.e0 T(int a0) { return null; }
    public d.c.z.e0 u(int a0, int a1) { return null; }
    public d.c.z.b0 y() { return null; }
    public int z() { return 0; }
}
