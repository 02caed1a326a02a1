// Framework stand-in: Codename One's Util (d.c.n.x): class registry for externalizable names, and the string decode hook.
package d.c.n;

import java.io.*;
import java.util.*;

public class x {
    private static final Map<String, Class> registry = new HashMap<>();

    // register(id, class)
    public static synchronized void J(String a0, Class a1) { registry.put(a0, a1); }

    // The app's decode hook: hands the string back as is.
    public static String Z(String a0) { return a0; }
}
