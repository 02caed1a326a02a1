// Framework stand-in: Codename One's ShareButton (d.c.g.j): a button that holds the file to share.
package d.c.g;

import java.io.*;
import java.util.*;

public class j extends d.c.z.h_2 {
    private String imagePath;
    private String imageMime;

    public j() { x5("ShareButton"); }
    // setImageToShare(path, mimeType)
    public void q7(String a0, String a1) { imagePath = a0; imageMime = a1; }
}
