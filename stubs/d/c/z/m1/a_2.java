// Framework stand-in: Codename One's BorderLayout (d.c.z.m1.a_2): placement is by the add constraint.
package d.c.z.m1;

import java.io.*;
import java.util.*;

public class a_2 extends d.c.z.m1.Layout {
    public a_2() {}

    // setCenterBehavior
    public void D(int a0) { }
}
