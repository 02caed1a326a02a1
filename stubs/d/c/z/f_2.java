// Framework stand-in: d.c.z.f_2.
package d.c.z;

import java.io.*;
import java.util.*;

public class f_2 extends d.c.z.s {
    public f_2() {}
    public void t8(String a0, String a1) {  }
}
