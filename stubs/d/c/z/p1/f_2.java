// Framework stand-in: d.c.z.p1.f_2.
package d.c.z.p1;

import java.io.*;
import java.util.*;

public class f_2 {
    public f_2(int a0, int a1, int a2) {}
    protected f_2() {}
}
