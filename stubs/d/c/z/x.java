// Framework stand-in: Codename One's EncodedImage (d.c.z.x): an image of a given size kept as "encoded" data (no bytes).
package d.c.z;

import java.io.*;
import java.util.*;

public class x extends d.c.z.e0 {
    protected x(int width, int height) {
        super(width, height);
    }

    // createFromImage(image, jpeg): same size, colour and source.
    public static d.c.z.x s0(d.c.z.e0 a0, boolean a1) {
        x img = new x(a0 == null ? 0 : a0.I(), a0 == null ? 0 : a0.z());
        if (a0 != null) {
            img.copyLook(a0);
        }
        return img;
    }
}
