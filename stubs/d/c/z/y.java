// Framework stand-in: Codename One's Font (d.c.z.y): face and a pixel size, with a plain height estimate.
package d.c.z;

public class y {
    private final int face;
    private final float pixelSize;

    private y(int face, int style, float pixelSize) {
        this.face = face;
        this.pixelSize = pixelSize;
    }

    // createSystemFont(face, style, size): size 8 small, 16 large, anything else medium.
    public static y s(int face, int style, int size) {
        float px = size == 8 ? 30f : size == 16 ? 48f : 38f;
        return new y(face, style, px);
    }

    // derive(pixel size, style).
    public y w(float pixelSize, int style) { return new y(face, style, pixelSize); }

    public int getHeight() { return (int) Math.ceil(pixelSize * 1.2f); }
}
