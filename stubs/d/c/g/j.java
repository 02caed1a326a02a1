// Framework stand-in: Codename One's ShareButton (d.c.g.j): a button; the file to share is not kept.
package d.c.g;

import java.io.*;
import java.util.*;

public class j extends d.c.z.h_2 {
    public j() { x5("ShareButton"); }
    // setImageToShare(path, mimeType)
    public void q7(String a0, String a1) { }
}
