// Framework stand-in: Codename One's ListModel<T> (d.c.z.n1.h_2): the interface the app's models implement.
package d.c.z.n1;

public interface h_2<T> {
    void a(d.c.z.j1.e_2 listener);
    void b(d.c.z.j1.h_2 listener);
    T c(int index);
    void d(d.c.z.j1.h_2 listener);
    int e();
    void h(d.c.z.j1.e_2 listener);
    int i();
    void j(int index);
}
