// Framework stand-in: d.c.z.z0.
package d.c.z;

import java.io.*;
import java.util.*;

public class z0 extends d.c.z.s {
    public d.c.z.p K8(int a0) { return null; }
}
