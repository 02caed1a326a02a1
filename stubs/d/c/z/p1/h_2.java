// Framework stand-in: Codename One's scene TextPainter (d.c.z.p1.h_2): keeps text and alignment; painting only sets colour and font.
package d.c.z.p1;

import java.io.*;
import java.util.*;

public class h_2 implements d.c.z.p1.d_2 {
    private String text;
    private int align;

    public void a(d.c.z.b0 g, d.c.z.k1.i_2 r, d.c.z.p1.c_2 n) {
        d.c.z.o1.g_2 style = n.j();
        g.b0(style.t());
        g.setFont(style.getFont());
    }
    public h_2(String a0, int a1) {
        text = a0;
        align = a1;
    }
    protected h_2() {}

    public String getText() { return text; }

    public int getAlign() { return align; }
}
