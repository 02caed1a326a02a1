// Framework stand-in: Codename One's ActionListener (r = actionPerformed), d.c.z.j1.b_2.
package d.c.z.j1;

import java.io.*;
import java.util.*;

public interface b_2 {
    void r(d.c.z.j1.a_2 a0);
}
