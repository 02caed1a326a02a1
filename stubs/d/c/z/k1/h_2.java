// Framework stand-in: d.c.z.k1.h_2.
package d.c.z.k1;

import java.io.*;
import java.util.*;

public class h_2 {
    public h_2() {}
    public double e() { return 0; }
    public double f() { return 0; }
    public double g() { return 0; }
    public double h() { return 0; }
}
