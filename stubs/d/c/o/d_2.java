// Framework stand-in: d.c.o.d_2.
package d.c.o;

import java.io.*;
import java.util.*;

public class d_2 {
    public static d.c.o.d_2 e() { return null; }
    public String f() { return null; }
}
