// Framework stand-in: Codename One's Capture (d.c.c.a_2): no camera here; the photo path comes from the system property app.capture.path (null = cancelled).
package d.c.c;

public class a_2 {
    /** capturePhoto() */
    public static String a() {
        String path = System.getProperty("app.capture.path");
        System.out.println("[device] capture photo: " + (path == null ? "cancelled" : path));
        return path;
    }
}
