// Framework stand-in: d.c.z.m1.e_2.
package d.c.z.m1;

import java.io.*;
import java.util.*;

public class e_2 extends d.c.z.m1.Layout {
    public e_2() {}
    public static d.c.z.s u(d.c.z.p... a0) { return null; }
}
