// Framework stand-in: Codename One's ScrollListener (a = scrollChanged(x, y, oldX, oldY)), d.c.z.j1.g_2.
package d.c.z.j1;

import java.io.*;
import java.util.*;

public interface g_2 {
    void a(int a0, int a1, int a2, int a3);
}
