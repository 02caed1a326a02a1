// Framework stand-in: d.c.z.j1.a_2.
package d.c.z.j1;

import java.io.*;
import java.util.*;

public class a_2 {
    public void a() {  }
    public Object f() { return null; }
}
