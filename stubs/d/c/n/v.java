// Framework stand-in: Codename One's Preferences (d.c.n.v): key/value settings in ${app.storage.dir}/preferences.properties.
package d.c.n;

import java.io.*;
import java.util.*;

public class v {
    private static Properties values;
    private static File loadedFrom;

    // get(key, String)
    public static synchronized String d(String a0, String a1) {
        return props().getProperty(a0, a1);
    }

    // get(key, boolean)
    public static synchronized boolean f(String a0, boolean a1) {
        String s = props().getProperty(a0);
        return s == null ? a1 : Boolean.parseBoolean(s);
    }

    // set(key, long)
    public static synchronized void i(String a0, long a1) { set(a0, Long.toString(a1)); }

    // set(key, String); null removes the key.
    public static synchronized void k(String a0, String a1) { set(a0, a1); }

    // set(key, boolean)
    public static synchronized void l(String a0, boolean a1) { set(a0, Boolean.toString(a1)); }

    private static void set(String key, String value) {
        Properties p = props();
        if (value == null) p.remove(key); else p.setProperty(key, value);
        File f = loadedFrom;
        f.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(f)) {
            p.store(out, null);
        } catch (IOException e) {
            d.c.n.p.j("Preferences: cannot write " + f + ": " + e);
        }
    }

    private static Properties props() {
        File f = new File(w.baseDir(), "preferences.properties");
        if (values == null || !f.equals(loadedFrom)) {
            values = new Properties();
            loadedFrom = f;
            if (f.isFile()) {
                try (InputStream in = new FileInputStream(f)) {
                    values.load(in);
                } catch (IOException e) {
                    d.c.n.p.j("Preferences: cannot read " + f + ": " + e);
                }
            }
        }
        return values;
    }
}
