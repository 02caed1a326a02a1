// Framework stand-in: d.c.z.y.
package d.c.z;

import java.io.*;
import java.util.*;

public class y {
    public static d.c.z.y s(int a0, int a1, int a2) { return null; }
    public d.c.z.y w(float a0, int a1) { return null; }
}
