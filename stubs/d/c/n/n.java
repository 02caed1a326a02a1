// Framework stand-in: d.c.n.n.
package d.c.n;

import java.io.*;
import java.util.*;

public class n {
    public n() {}
    public Hashtable q(InputStreamReader a0) throws java.io.IOException { return null; }
}
