// Framework stand-in: d.c.z.t1.f_2.
package d.c.z.t1;

import java.io.*;
import java.util.*;

public class f_2 {
    public f_2() {}
    public d.c.z.s s(String a0, String a1) { return null; }
    public d.c.z.p w(String a0, d.c.z.s a1) { return null; }
}
