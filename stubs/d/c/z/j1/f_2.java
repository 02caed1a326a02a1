// Framework stand-in: Codename One's FocusListener (b = focusGained, a = focusLost), d.c.z.j1.f_2.
package d.c.z.j1;

public interface f_2 {
    void a(d.c.z.p component);
    void b(d.c.z.p component);
}
