// Framework stand-in: d.c.z.o1.e_2.
package d.c.z.o1;

import java.io.*;
import java.util.*;

public class e_2 extends d.c.z.o1.a_2 {
    public void B0(int a0) {  }
    public static d.c.z.o1.e_2 u0() { return null; }
}
