// Framework stand-in: Codename One's Label (d.c.z.j0): text, icon and the action listeners the code adds.
package d.c.z;

import java.util.*;

public class j0 extends p {
    final List<d.c.z.j1.b_2> actionListeners = new ArrayList<>();
    private String text = "";
    private e0 icon;

    public j0() { x5("Label"); }
    public j0(String text) { this(); this.text = text; }
    public j0(String text, String uiid) { this(text); x5(uiid); }
    // getSelectedStyle
    public d.c.z.o1.g_2 B1() { return selectedStyle(); }
    // setText
    public void C6(String text) { this.text = text; }
    // setAlignment
    public void D6(int a0) { }
    // getText
    public String d6() { return text; }
    // a (String, String) property setter: kept as a client property
    public void e5(String key, String value) { W3(key, value); }
    public void E6(boolean a0) { }
    // setTextPosition
    public void F6(int a0) { }
    // setIcon
    public void i(e0 icon) { this.icon = icon; }
    // addActionListener
    public void K6(d.c.z.j1.b_2 listener) { if (listener != null) actionListeners.add(listener); }
    // setGap
    public void o6(int a0) { }
    // getIcon
    public e0 Y5() { return icon; }

    // getHeight: a label with text and no set or preferred height is one line of its style's font high
    // (a medium system font where the style has none), as its preferred height is.
    public int k1() {
        int h = super.k1();
        if (h > 0 || text == null || text.isEmpty()) return h;
        y font = K1().getFont();
        return (font != null ? font : d.c.z.y.s(0, 0, 0)).getHeight();
    }
}
