// Framework stand-in: d.c.r.b_2.
package d.c.r;

import java.io.*;
import java.util.*;

public interface b_2 {
    void a(String a0);
}
