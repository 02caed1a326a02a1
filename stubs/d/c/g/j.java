// Framework stand-in: d.c.g.j.
package d.c.g;

import java.io.*;
import java.util.*;

public class j extends d.c.z.h_2 {
    public j() {}
    public void q7(String a0, String a1) {  }
}
