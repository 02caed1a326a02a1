// Framework stand-in: Codename One's Label (d.c.z.j0): text, icon and the action listeners the code adds.
package d.c.z;

import java.io.*;
import java.util.*;

public class j0 extends d.c.z.p {
    final List<d.c.z.j1.b_2> actionListeners = new ArrayList<>();
    private String text = "";
    private d.c.z.e0 icon;

    public j0() { x5("Label"); }
    public j0(String a0) { this(); text = a0; }
    public j0(String a0, String a1) { this(a0); x5(a1); }
    // getSelectedStyle
    public d.c.z.o1.g_2 B1() { return selectedStyle(); }
    // setText
    public void C6(String a0) { text = a0; }
    // setAlignment
    public void D6(int a0) { }
    // getText
    public String d6() { return text; }
    // a (String, String) property setter: kept as a client property
    public void e5(String a0, String a1) { W3(a0, a1); }
    public void E6(boolean a0) { }
    // setTextPosition
    public void F6(int a0) { }
    // setIcon
    public void i(d.c.z.e0 a0) { icon = a0; }
    // addActionListener
    public void K6(d.c.z.j1.b_2 a0) { if (a0 != null) actionListeners.add(a0); }
    // setGap
    public void o6(int a0) { }
    // getIcon
    public d.c.z.e0 Y5() { return icon; }

    // getHeight: a label with text and no set or preferred height is one line of its style's font high
    // (a medium system font where the style has none), as its preferred height is.
    public int k1() {
        int h = super.k1();
        if (h > 0 || text == null || text.isEmpty()) return h;
        d.c.z.y font = K1().getFont();
        return (font != null ? font : d.c.z.y.s(0, 0, 0)).getHeight();
    }
}
