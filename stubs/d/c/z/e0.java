// Framework stand-in: Codename One's Image (d.c.z.e0): keeps a size and a fill colour; no pixels.
package d.c.z;

import java.io.*;

public class e0 {
    private int width;
    private int height;
    private int fill = 0xFFFFFFFF;

    protected e0(int width, int height) {
        this.width = Math.max(0, width);
        this.height = Math.max(0, height);
    }

    public int getFill() { return fill; }

    void copyLook(e0 from) {
        fill = from.fill;
    }

    // applyMask: the mask is kept by nobody; the size stays.
    public void c(Object a0) {  }

    public int I() { return width; }

    public static e0 i(int width, int height) { return new e0(width, height); }

    public static e0 j(int width, int height, int color) {
        e0 img = new e0(width, height);
        img.fill = color;
        return img;
    }

    /**
     * Unlike Codename One, which decodes the picture's pixels, this stub keeps only the width and
     * height found in the data by readSize and gives the image a grey fill. The stream is closed
     * here once it has been read.
     */
    public static e0 k(InputStream stream) throws IOException {
        if (stream == null) {
            throw new IOException("no image stream");
        }
        byte[] data;
        try (InputStream in = stream) {
            data = in.readAllBytes();
        }
        int[] size = readSize(data);
        e0 img = new e0(size[0], size[1]);
        img.fill = 0xFF808080;
        return img;
    }

    // createMask: a token of the same size.
    public Object p() {
        e0 mask = new e0(width, height);
        mask.copyLook(this);
        return mask;
    }

    // rotate(degrees): a quarter turn swaps the sides.
    public e0 T(int degrees) {
        // Only the sides change here, while Codename One returns the turned picture. For example,
        // -90 gives ((-90 % 360) + 360) % 180 = 90, so width and height swap. 45 gives 45, so the
        // size stays.
        int turn = ((degrees % 360) + 360) % 180;
        e0 img = turn == 90 ? new e0(height, width) : new e0(width, height);
        img.copyLook(this);
        return img;
    }

    // scaled(w, h): -1 on one side keeps the aspect ratio.
    public e0 u(int requestedW, int requestedH) {
        int w = requestedW;
        int h = requestedH;
        if (w < 0 && h >= 0 && height > 0) {
            w = (int) ((long) width * h / height);
        } else if (h < 0 && w >= 0 && width > 0) {
            h = (int) ((long) height * w / width);
        }
        e0 img = new e0(w < 0 ? width : w, h < 0 ? height : h);
        img.copyLook(this);
        return img;
    }

    public b0 y() { return new b0(width, height); }

    public int z() { return height; }

    // Width and height from a PNG, GIF, BMP or JPEG header; other formats through javax.imageio.
    static int[] readSize(byte[] d) throws IOException {
        int n = d.length;
        if (n >= 24 && (d[0] & 0xFF) == 0x89 && d[1] == 'P' && d[2] == 'N' && d[3] == 'G') {
            return new int[] {be32(d, 16), be32(d, 20)};
        }
        if (n >= 10 && d[0] == 'G' && d[1] == 'I' && d[2] == 'F') {
            return new int[] {le16(d, 6), le16(d, 8)};
        }
        if (n >= 26 && d[0] == 'B' && d[1] == 'M') {
            return new int[] {Math.abs(le32(d, 18)), Math.abs(le32(d, 22))};
        }
        if (n >= 4 && (d[0] & 0xFF) == 0xFF && (d[1] & 0xFF) == 0xD8) {
            int pos = 2;
            while (pos + 9 < n) {
                if ((d[pos] & 0xFF) != 0xFF) {
                    pos++;
                    continue;
                }
                int marker = d[pos + 1] & 0xFF;
                if (marker == 0xFF || marker == 0x01 || (marker >= 0xD0 && marker <= 0xD9)) {
                    pos += marker == 0xFF ? 1 : 2;
                    continue;
                }
                int len = be16(d, pos + 2);
                if (marker >= 0xC0 && marker <= 0xCF && marker != 0xC4 && marker != 0xC8 && marker != 0xCC) {
                    return new int[] {be16(d, pos + 7), be16(d, pos + 5)};
                }
                pos += 2 + len;
            }
            throw new IOException("JPEG without a frame header");
        }
        try {
            java.awt.image.BufferedImage img = javax.imageio.ImageIO.read(new ByteArrayInputStream(d));
            if (img != null) {
                return new int[] {img.getWidth(), img.getHeight()};
            }
        } catch (IOException | RuntimeException | LinkageError e) {
            // falls through to the error below
        }
        throw new IOException("unsupported image data (" + n + " bytes)");
    }

    private static int be16(byte[] d, int o) { return ((d[o] & 0xFF) << 8) | (d[o + 1] & 0xFF); }

    private static int be32(byte[] d, int o) { return (be16(d, o) << 16) | be16(d, o + 2); }

    private static int le16(byte[] d, int o) { return (d[o] & 0xFF) | ((d[o + 1] & 0xFF) << 8); }

    private static int le32(byte[] d, int o) { return le16(d, o) | (le16(d, o + 2) << 16); }
}
