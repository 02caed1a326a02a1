// Framework stand-in: Codename One's scene NodePainter (d.c.z.p1.d_2): paint(graphics, painting rect, node).
package d.c.z.p1;

import java.io.*;
import java.util.*;

public interface d_2 {
    void a(d.c.z.b0 a0, d.c.z.k1.i_2 a1, d.c.z.p1.c_2 a2);
}
