// Framework stand-in: d.c.z.i1.c_2.
package d.c.z.i1;

import java.io.*;
import java.util.*;

public class c_2 extends d.c.z.i1.i_2 {
    public c_2(int a0, String a1) {}
    protected c_2() {}
}
