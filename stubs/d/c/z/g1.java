// Framework stand-in: Codename One's URLImage (d.c.z.g1): keeps the placeholder's size and the url; fetches loopback urls only.
package d.c.z;

import java.io.*;
import java.net.HttpURLConnection;
import java.net.URL;

public class g1 extends x {
    // RESIZE_SCALE_TO_FILL and RESIZE_SCALE: every adapter gives the placeholder's size.
    public static d.c.z.g1.m I = new Adapter("scale-to-fill", null);
    public static d.c.z.g1.m J = new Adapter("scale", null);

    private final String url;
    private volatile byte[] data;

    private g1(x placeholder, String storageKey, String url, d.c.z.g1.m adapter) {
        super(placeholder == null ? 0 : placeholder.I(), placeholder == null ? 0 : placeholder.z());
        if (placeholder != null) {
            copyLook(placeholder);
        }
        this.url = url;
    }

    // createMaskAdapter(mask)
    public static d.c.z.g1.m K0(e0 mask) { return new Adapter("mask", mask); }

    // createToStorage(placeholder, storageKey, url, adapter)
    public static g1 L0(x placeholder, String storageKey, String url, d.c.z.g1.m adapter) {
        g1 img = new g1(placeholder, storageKey, d.c.n.f_2.route(url), adapter);
        if (img.url != null && (img.url.startsWith("http://127.0.0.1") || img.url.startsWith("http://localhost"))) {
            Thread t = new Thread(img::download, "URLImage " + storageKey);
            t.setDaemon(true);
            t.start();
        }
        return img;
    }

    // The downloaded picture is adapted to the placeholder's size, so only the bytes are kept.
    private void download() {
        try {
            HttpURLConnection con = (HttpURLConnection) new URL(url).openConnection();
            con.setConnectTimeout(10000);
            con.setReadTimeout(10000);
            try (InputStream in = con.getInputStream()) {
                byte[] bytes = in.readAllBytes();
                if (con.getResponseCode() / 100 == 2) {
                    data = bytes;
                }
            } finally {
                con.disconnect();
            }
        } catch (IOException | RuntimeException e) {
            // the placeholder stays
        }
    }

    public static interface m {
    }

    private static final class Adapter implements m {
        Adapter(String kind, e0 mask) {}
    }
}
