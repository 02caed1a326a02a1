// Framework stand-in: Codename One's Font (d.c.z.y): face and a pixel size, with a plain height estimate.
package d.c.z;

import java.io.*;
import java.util.*;

public class y {
    private final int face;
    private final float pixelSize;

    private y(int face, int style, float pixelSize) {
        this.face = face;
        this.pixelSize = pixelSize;
    }

    // createSystemFont(face, style, size): size 8 small, 16 large, anything else medium.
    public static d.c.z.y s(int a0, int a1, int a2) {
        float px = a2 == 8 ? 30f : a2 == 16 ? 48f : 38f;
        return new y(a0, a1, px);
    }

    // derive(pixel size, style).
    public d.c.z.y w(float a0, int a1) { return new y(face, a1, a0); }

    public int getHeight() { return (int) Math.ceil(pixelSize * 1.2f); }
}
