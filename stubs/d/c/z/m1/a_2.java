// Framework stand-in: d.c.z.m1.a_2.
package d.c.z.m1;

import java.io.*;
import java.util.*;

public class a_2 extends d.c.z.m1.Layout {
    public a_2() {}
    public void D(int a0) {  }
}
