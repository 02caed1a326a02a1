// Framework stand-in: Codename One's Storage (d.c.n.w): named objects kept as serialized files under ${app.storage.dir}/storage/.
package d.c.n;

import java.io.*;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.*;

public class w {
    private static final w INSTANCE = new w();

    // deleteStorageFile
    public void c(String a0) {
        file(a0).delete();
    }

    // exists
    public boolean e(String a0) {
        return file(a0).isFile();
    }

    // getInstance
    public static d.c.n.w g() { return INSTANCE; }

    // readObject: null when missing or unreadable.
    public Object i(String a0) {
        File f = file(a0);
        if (!f.isFile()) return null;
        try (ObjectInputStream in = new ObjectInputStream(new BufferedInputStream(new FileInputStream(f)))) {
            return in.readObject();
        } catch (IOException | ClassNotFoundException e) {
            p.j("Storage: cannot read " + a0 + ": " + e);
            return null;
        }
    }

    // writeObject
    public void j(String a0, Object a1) {
        File f = file(a0);
        f.getParentFile().mkdirs();
        try (ObjectOutputStream out = new ObjectOutputStream(new BufferedOutputStream(new FileOutputStream(f)))) {
            out.writeObject(a1);
        } catch (IOException e) {
            p.j("Storage: cannot write " + a0 + ": " + e);
            f.delete();
        }
    }

    private static File file(String name) {
        return new File(new File(baseDir(), "storage"), URLEncoder.encode(name, StandardCharsets.UTF_8));
    }

    // The folder named by app.storage.dir (read each time), default ${user.home}/.banking-app.
    static File baseDir() {
        return new File(System.getProperty("app.storage.dir", System.getProperty("user.home") + File.separator + ".banking-app"));
    }
}
