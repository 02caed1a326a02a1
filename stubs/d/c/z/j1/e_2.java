// Framework stand-in: Codename One's DataChangedListener (f = dataChanged(type, index)), d.c.z.j1.e_2.
package d.c.z.j1;

public interface e_2 {
    void f(int type, int index);
}
