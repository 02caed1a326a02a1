// Framework stand-in: Codename One's ListModel<T> (d.c.z.n1.h_2): the interface the app's models implement.
package d.c.z.n1;

import java.io.*;
import java.util.*;

public interface h_2<T> {
    void a(d.c.z.j1.e_2 a0);
    void b(d.c.z.j1.h_2 a0);
    T c(int a0);
    void d(d.c.z.j1.h_2 a0);
    int e();
    void h(d.c.z.j1.e_2 a0);
    int i();
    void j(int a0);
}
