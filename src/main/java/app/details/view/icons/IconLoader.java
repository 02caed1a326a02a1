package app.details.view.icons;

import d.c.z.e0;
import d.c.z.t1.e_2;
import java.io.IOException;

/**
 * Loads an image by name from a resource file; null when the file can't be read.
 */
public class IconLoader {
    public static e0 load(String resource, String name) {
        try {
            return e_2.D(resource).n(name);
        } catch (IOException e) {
            return null;
        }
    }
}
