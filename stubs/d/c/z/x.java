// Framework stand-in: Codename One's EncodedImage (d.c.z.x): an image of a given size kept as "encoded" data (no bytes).
package d.c.z;

public class x extends e0 {
    protected x(int width, int height) {
        super(width, height);
    }

    // createFromImage(image, jpeg): same size, colour and source.
    public static x s0(e0 image, boolean a1) {
        x img = new x(image == null ? 0 : image.I(), image == null ? 0 : image.z());
        if (image != null) {
            img.copyLook(image);
        }
        return img;
    }
}
