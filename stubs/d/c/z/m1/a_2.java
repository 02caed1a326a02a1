// Framework stand-in: Codename One's BorderLayout (d.c.z.m1.a_2): keeps the center behaviour; placement is by the add constraint.
package d.c.z.m1;

import java.io.*;
import java.util.*;

public class a_2 extends d.c.z.m1.Layout {
    private int centerBehavior;

    public a_2() {}

    // setCenterBehavior
    public void D(int a0) { centerBehavior = a0; }

    public int getCenterBehavior() { return centerBehavior; }

    @Override
    public String toString() { return "BorderLayout"; }
}
