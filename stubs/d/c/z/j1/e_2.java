// Framework stand-in: Codename One's DataChangedListener (f = dataChanged(type, index)), d.c.z.j1.e_2.
package d.c.z.j1;

import java.io.*;
import java.util.*;

public interface e_2 {
    void f(int a0, int a1);
}
