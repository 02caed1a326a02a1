// Framework stand-in: Codename One's ScrollListener (a = scrollChanged(x, y, oldX, oldY)), d.c.z.j1.g_2.
package d.c.z.j1;

public interface g_2 {
    void a(int x, int y, int oldX, int oldY);
}
