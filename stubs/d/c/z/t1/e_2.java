// Framework stand-in: d.c.z.t1.e_2.
package d.c.z.t1;

import java.io.*;
import java.util.*;

public class e_2 {
    public static d.c.z.t1.e_2 D(String a0) throws java.io.IOException { return null; }
    public d.c.z.e0 n(String a0) { return null; }
    public Hashtable o(String a0, String a1) { return null; }
    public Hashtable r(String a0) { return null; }
    public String[] s() { return null; }
}
