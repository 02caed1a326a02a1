// Framework stand-in: Codename One's Preferences (d.c.n.v): key/value settings in ${app.storage.dir}/preferences.properties.
package d.c.n;

import java.io.*;
import java.util.*;

public class v {
    private static Properties values;
    private static File loadedFrom;

    // get(key, String)
    public static synchronized String d(String key, String def) {
        return props().getProperty(key, def);
    }

    // get(key, boolean)
    public static synchronized boolean f(String key, boolean def) {
        String s = props().getProperty(key);
        return s == null ? def : Boolean.parseBoolean(s);
    }

    // set(key, long)
    public static synchronized void i(String key, long value) { set(key, Long.toString(value)); }

    // set(key, String); null removes the key.
    public static synchronized void k(String key, String value) { set(key, value); }

    // set(key, boolean)
    public static synchronized void l(String key, boolean value) { set(key, Boolean.toString(value)); }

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
        // The file is loaded again whenever app.storage.dir names another folder, so each value of
        // that property has its own settings, which the real class has no notion of.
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
