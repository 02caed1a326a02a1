// Framework stand-in: d.c.z.z.
package d.c.z;

import java.io.*;
import java.util.*;

public class z extends d.c.z.e0 {
    public static d.c.z.e0 k0(char a0, d.c.z.o1.g_2 a1) { return null; }
    public static d.c.z.z l0(char a0, d.c.z.o1.g_2 a1, float a2) { return null; }
}
