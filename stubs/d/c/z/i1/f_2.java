// Framework stand-in: d.c.z.i1.f_2.
package d.c.z.i1;

import java.io.*;
import java.util.*;

public class f_2 extends d.c.z.i1.i_2 {
    public static d.c.z.i1.f_2 m(int a0) { return null; }
    public void o(String a0, String a1) {  }
}
