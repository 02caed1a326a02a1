// Framework stand-in: Codename One's Util (d.c.n.x): class registry for externalizable names, and the string decode hook.
package d.c.n;

import java.util.*;

public class x {
    private static final Map<String, Class> registry = new HashMap<>();

    // register(id, class)
    public static synchronized void J(String id, Class type) { registry.put(id, type); }

    // The app's decode hook: hands the string back as is.
    public static String Z(String text) { return text; }
}
