// Framework stand-in: Codename One's Storage (d.c.n.w): named objects kept as serialized files under ${app.storage.dir}/storage/.
package d.c.n;

import java.io.*;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

public class w {
    private static final w INSTANCE = new w();

    // deleteStorageFile
    public void c(String name) {
        file(name).delete();
    }

    // exists
    public boolean e(String name) {
        return file(name).isFile();
    }

    // getInstance
    public static w g() { return INSTANCE; }

    // readObject: null when missing or unreadable.
    public Object i(String name) {
        File f = file(name);
        if (!f.isFile()) return null;
        try (ObjectInputStream in = new ObjectInputStream(new BufferedInputStream(new FileInputStream(f)))) {
            return in.readObject();
        } catch (IOException | ClassNotFoundException e) {
            p.j("Storage: cannot read " + name + ": " + e);
            return null;
        }
    }

    // writeObject
    public void j(String name, Object value) {
        File f = file(name);
        f.getParentFile().mkdirs();
        try (ObjectOutputStream out = new ObjectOutputStream(new BufferedOutputStream(new FileOutputStream(f)))) {
            out.writeObject(value);
        } catch (IOException e) {
            p.j("Storage: cannot write " + name + ": " + e);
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
