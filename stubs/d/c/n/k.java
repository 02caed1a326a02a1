// Framework stand-in: Codename One's FileSystemStorage (d.c.n.k): plain files, app home at ${app.storage.dir}/files/.
package d.c.n;

import java.io.*;

public class k {
    private static final k INSTANCE = new k();

    // getAppHomePath, with a trailing separator.
    public String c() {
        File home = new File(w.baseDir(), "files");
        home.mkdirs();
        return home.getAbsolutePath() + File.separator;
    }

    // getInstance
    public static k e() { return INSTANCE; }

    // openInputStream
    public InputStream l(String path) throws IOException {
        return new FileInputStream(file(path));
    }

    // openOutputStream
    public OutputStream m(String path) {
        File f = file(path);
        File parent = f.getParentFile();
        if (parent != null) parent.mkdirs();
        try {
            return new FileOutputStream(f);
        } catch (FileNotFoundException e) {
            throw new UncheckedIOException(e);
        }
    }

    // Accepts plain paths and file: URLs.
    private static File file(String path) {
        if (path.startsWith("file://")) path = path.substring(7);
        else if (path.startsWith("file:")) path = path.substring(5);
        return new File(path);
    }
}
