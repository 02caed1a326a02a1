// Framework stand-in: Codename One's ShareButton (d.c.g.j): a button; after its listeners ran, the file set to share is shared (recorded and printed).
package d.c.g;

import java.util.*;

public class j extends d.c.z.h_2 {
    /** The files shared, with their MIME type ("path (type)"), in order. */
    public static final List<String> shared = new ArrayList<>();
    private String path;
    private String mime;

    public j() { x5("ShareButton"); }
    // setImageToShare(path, mimeType)
    public void q7(String path, String mime) { this.path = path; this.mime = mime; }

    @Override
    public void press() {
        super.press();
        if (path != null && isEnabledState()) {
            shared.add(path + " (" + mime + ")");
            System.out.println("[device] share " + path + " (" + mime + ")");
        }
    }
}
