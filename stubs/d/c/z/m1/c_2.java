// Framework stand-in: Codename One's FlowLayout (d.c.z.m1.c_2): keeps alignment, vertical alignment and the row flags.
package d.c.z.m1;

import java.io.*;
import java.util.*;

public class c_2 extends d.c.z.m1.Layout {
    private static final int CENTER = 4;

    private int align = 1;
    private int valign;
    private boolean valignByRow;
    private boolean fillRows;

    public c_2() {}
    public c_2(int a0, int a1) {
        align = a0;
        valign = a1;
    }
    // encloseCenter(components)
    public static d.c.z.s n(d.c.z.p... a0) { return enclose(new c_2(CENTER, 0), a0); }
    // encloseCenterMiddle(components)
    public static d.c.z.s o(d.c.z.p... a0) { return enclose(new c_2(CENTER, CENTER), a0); }
    // setAlign
    public void r(int a0) { align = a0; }
    // setValignByRow
    public void s(boolean a0) { valignByRow = a0; }
    // setValign
    public void t(int a0) { valign = a0; }
    // setFillRows
    public void u(boolean a0) { fillRows = a0; }

    public int getAlign() { return align; }

    public int getValign() { return valign; }

    @Override
    public String toString() { return "FlowLayout " + align + "/" + valign; }
}
