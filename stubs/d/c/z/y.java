// Framework stand-in: Codename One's Font (d.c.z.y): face, style and a pixel size, with plain width/height estimates.
package d.c.z;

import java.io.*;
import java.util.*;

public class y {
    private final int face;
    private final int style;
    private final float pixelSize;

    public y() {
        this(0, 0, 38f);
    }

    private y(int face, int style, float pixelSize) {
        this.face = face;
        this.style = style;
        this.pixelSize = pixelSize;
    }

    // createSystemFont(face, style, size): size 8 small, 16 large, anything else medium.
    public static d.c.z.y s(int a0, int a1, int a2) {
        float px = a2 == 8 ? 30f : a2 == 16 ? 48f : 38f;
        return new y(a0, a1, px);
    }

    // derive(pixel size, style).
    public d.c.z.y w(float a0, int a1) { return new y(face, a1, a0); }

    public int getFace() { return face; }

    public int getStyle() { return style; }

    public float getPixelSize() { return pixelSize; }

    public int getHeight() { return (int) Math.ceil(pixelSize * 1.2f); }

    public int stringWidth(String text) {
        return text == null ? 0 : Math.round(text.length() * pixelSize * 0.55f);
    }

    @Override
    public String toString() { return "Font[face " + face + ", style " + style + ", " + pixelSize + "px]"; }
}
