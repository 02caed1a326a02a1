// Framework stand-in: d.c.z.m1.b_2.
package d.c.z.m1;

import java.io.*;
import java.util.*;

public class b_2 extends d.c.z.m1.Layout {
    public b_2(int a0) {}
    protected b_2() {}
    public static d.c.z.s m(d.c.z.p... a0) { return null; }
    public static d.c.z.m1.b_2 q() { return null; }
    public static d.c.z.m1.b_2 r() { return null; }
}
