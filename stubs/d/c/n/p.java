// Framework stand-in: Codename One's Log (d.c.n.p): prints to stderr.
package d.c.n;

public class p {
    // e(Throwable)
    public static void b(Throwable error) {
        if (error != null) error.printStackTrace(); else System.err.println("null");
    }

    // p(String)
    public static void j(String message) { System.err.println(message); }
}
