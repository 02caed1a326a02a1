// Framework stand-in: d.c.a0.i_2.
package d.c.a0;

import java.io.*;
import java.util.*;

public interface i_2 {
    void a(Object a0, Throwable a1, int a2, String a3);
}
