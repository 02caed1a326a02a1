// Framework stand-in: d.c.z.i1.d_2.
package d.c.z.i1;

import java.io.*;
import java.util.*;

public class d_2 extends d.c.z.i1.i_2 {
    public static d.c.z.i1.d_2 t(int a0, boolean a1, int a2) { return null; }
}
