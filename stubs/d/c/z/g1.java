// Framework stand-in: d.c.z.g1.
package d.c.z;

import java.io.*;
import java.util.*;

public class g1 extends d.c.z.x {
    public static d.c.z.g1.m I;
    public static d.c.z.g1.m J;
    public static d.c.z.g1.m K0(d.c.z.e0 a0) { return null; }
    public static d.c.z.g1 L0(d.c.z.x a0, String a1, String a2, d.c.z.g1.m a3) { return null; }
    public static interface m {
    }
}
