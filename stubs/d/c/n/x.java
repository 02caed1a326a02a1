// Framework stand-in: d.c.n.x.
package d.c.n;

import java.io.*;
import java.util.*;

public class x {
    public static void J(String a0, Class a1) {  }
    public static String Z(String a0) { return null; }
}
