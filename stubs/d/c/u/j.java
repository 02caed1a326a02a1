// Framework stand-in: d.c.u.j.
package d.c.u;

import java.io.*;
import java.util.*;

public class j {
    public static Object h(Hashtable a0) { return null; }
}
