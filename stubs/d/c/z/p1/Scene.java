// Framework stand-in: Codename One's scene Scene (d.c.z.p1.Scene): a container that holds the root node.
package d.c.z.p1;

import java.io.*;
import java.util.*;

public class Scene extends d.c.z.s {
    private c_2 root;

    public void setRoot(c_2 root) {
        if (this.root != null) {
            this.root.scene = null;
        }
        this.root = root;
        if (root != null) {
            root.scene = this;
        }
    }

    public c_2 getRoot() { return root; }
}
