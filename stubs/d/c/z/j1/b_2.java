// Framework stand-in: Codename One's ActionListener (r = actionPerformed), d.c.z.j1.b_2.
package d.c.z.j1;

public interface b_2 {
    void r(a_2 event);
}
