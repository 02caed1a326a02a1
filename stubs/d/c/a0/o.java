// Framework stand-in: d.c.a0.o.
package d.c.a0;

import java.io.*;
import java.util.*;

public interface o {
    void b(Object a0);
}
