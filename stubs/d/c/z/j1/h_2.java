// Framework stand-in: Codename One's SelectionListener (a = selectionChanged(oldSelected, newSelected)), d.c.z.j1.h_2.
package d.c.z.j1;

public interface h_2 {
    void a(int oldSelected, int newSelected);
}
