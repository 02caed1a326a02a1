// Framework stand-in: Codename One's Tabs (d.c.z.z0): tab components (as children).
package d.c.z;

import java.io.*;
import java.util.*;

public class z0 extends d.c.z.s {
    // getTabComponentAt
    public d.c.z.p K8(int a0) { return M6(a0); }
}
