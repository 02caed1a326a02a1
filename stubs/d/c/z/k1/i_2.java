// Framework stand-in: d.c.z.k1.i_2.
package d.c.z.k1;

import java.io.*;
import java.util.*;

public class i_2 {
    public i_2(int a0, int a1, int a2, int a3) {}
    protected i_2() {}
    public int g() { return 0; }
    public int i() { return 0; }
    public int j() { return 0; }
    public int k() { return 0; }
}
