// Framework stand-in: d.c.z.o1.j.
package d.c.z.o1;

import java.io.*;
import java.util.*;

public class j {
    public void B(Hashtable a0) {  }
    public void C(Hashtable a0) {  }
    public d.c.z.o1.g_2 g(String a0) { return null; }
    public static d.c.z.o1.j i() { return null; }
    public d.c.z.o1.LookAndFeel j() { return null; }
    public d.c.z.e0 n(String a0) { return null; }
}
