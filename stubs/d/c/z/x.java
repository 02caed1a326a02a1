// Framework stand-in: d.c.z.x.
package d.c.z;

import java.io.*;
import java.util.*;

public class x extends d.c.z.e0 {
    public static d.c.z.x s0(d.c.z.e0 a0, boolean a1) { return null; }
}
