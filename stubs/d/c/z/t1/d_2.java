// Framework stand-in: Codename One's ImageIO (d.c.z.t1.d_2): saves an image as a solid PNG of its size and colour.
package d.c.z.t1;

import java.io.*;
import java.util.zip.CRC32;
import java.util.zip.Deflater;
import java.util.zip.DeflaterOutputStream;

public class d_2 {
    private static final d_2 INSTANCE = new d_2();

    public static d_2 a() { return INSTANCE; }

    // save(image, stream, format, quality): always PNG; the stream is left open.
    public void c(d.c.z.e0 image, OutputStream stream, String a2, float a3) throws IOException {
        // The quality argument is never read, and the image's real pixels are never used; only its
        // fill colour is written. Codename One's ImageIO instead encodes the image's own pixels
        // and uses quality for JPEG output.
        int w = Math.max(1, image.I());
        int h = Math.max(1, image.z());
        int argb = image.getFill();
        DataOutputStream out = new DataOutputStream(stream);
        out.write(new byte[] {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n'});

        ByteArrayOutputStream header = new ByteArrayOutputStream();
        DataOutputStream hd = new DataOutputStream(header);
        hd.writeInt(w);
        hd.writeInt(h);
        hd.write(new byte[] {8, 6, 0, 0, 0});
        chunk(out, "IHDR", header.toByteArray());

        byte[] row = new byte[1 + 4 * w];
        for (int x = 0; x < w; x++) {
            row[1 + 4 * x] = (byte) (argb >> 16);
            row[2 + 4 * x] = (byte) (argb >> 8);
            row[3 + 4 * x] = (byte) argb;
            row[4 + 4 * x] = (byte) (argb >>> 24);
        }
        ByteArrayOutputStream pixels = new ByteArrayOutputStream();
        Deflater deflater = new Deflater(Deflater.BEST_SPEED);
        try (DeflaterOutputStream z = new DeflaterOutputStream(pixels, deflater)) {
            for (int y = 0; y < h; y++) {
                z.write(row);
            }
        } finally {
            deflater.end();
        }
        chunk(out, "IDAT", pixels.toByteArray());
        chunk(out, "IEND", new byte[0]);
        out.flush();
    }

    private static void chunk(DataOutputStream out, String type, byte[] body) throws IOException {
        byte[] name = type.getBytes("US-ASCII");
        CRC32 crc = new CRC32();
        crc.update(name);
        crc.update(body);
        out.writeInt(body.length);
        out.write(name);
        out.write(body);
        out.writeInt((int) crc.getValue());
    }
}
