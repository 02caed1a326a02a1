// Framework stand-in: d.c.n.k.
package d.c.n;

import java.io.*;
import java.util.*;

public class k {
    public String c() { return null; }
    public static d.c.n.k e() { return null; }
    public InputStream l(String a0) throws java.io.IOException { return null; }
    public OutputStream m(String a0) { return null; }
}
