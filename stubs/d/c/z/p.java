// Framework stand-in: Codename One's Component (d.c.z.p): parent, name, UIID, state flags, sizes, styles, client properties.
package d.c.z;

import java.util.*;

public class p {
    s parent;
    int width = -1;
    int height = -1;
    final List<d.c.z.j1.f_2> focusListeners = new ArrayList<>();
    private String name;
    private String uiid = "Component";
    private boolean enabled = true;
    private boolean visible = true;
    private int preferredW = -1;
    private int preferredH = -1;
    private d.c.z.o1.g_2 unselectedStyle;
    private d.c.z.o1.g_2 selectedStyle;
    private d.c.z.o1.g_2 allStyles;
    private final Map<String, Object> clientProperties = new HashMap<>();

    public p() {}

    // setVisible
    public void A5(boolean visible) { this.visible = visible; }
    // getName
    public String c1() { return name; }
    // setPreferredH
    public void c5(int preferredH) { this.preferredH = preferredH; }
    // getStyle
    public d.c.z.o1.g_2 D1() { return K1(); }
    // setEnabled
    public void D4(boolean enabled) { this.enabled = enabled; }
    // setPressedStyle
    public void d5(d.c.z.o1.g_2 a0) { }
    public String F2() { return getClass().getSimpleName() + "[name=" + name + ", uiid=" + uiid + "]"; }
    // setFocusable
    public void G4(boolean a0) { }
    // repaint: nothing is drawn
    public void g4() {  }
    // setSameWidth
    public static void h5(p... components) {
        int max = 0;
        for (p c : components) max = Math.max(max, c.o1());
        for (p c : components) c.Z4(max);
    }
    // getUIID
    public String I1() { return uiid; }
    // setSameHeight
    public static void i5(p... components) {
        int max = 0;
        for (p c : components) max = Math.max(max, c.k1());
        for (p c : components) c.c5(max);
    }
    // getParent
    public s j1() { return parent; }
    // getUnselectedStyle
    public d.c.z.o1.g_2 K1() {
        if (unselectedStyle == null) unselectedStyle = new d.c.z.o1.g_2();
        return unselectedStyle;
    }
    // getHeight: the set height, else the preferred height (no pixel layout)
    public int k1() { return height >= 0 ? height : Math.max(preferredH, 0); }
    // a boolean display flag (setScrollVisible ?)
    public void K4(boolean a0) { }
    // a boolean display flag (not visibility: the code sets it false on shown content)
    public void k5(boolean a0) { }
    // getWidth: the set width, else the preferred width
    public int o1() { return width >= 0 ? width : Math.max(preferredW, 0); }
    // setSelectedStyle
    public void o5(d.c.z.o1.g_2 selectedStyle) { this.selectedStyle = selectedStyle; }
    // setName
    public void S4(String name) { this.name = name; }
    // getAllStyles
    public d.c.z.o1.g_2 w0() {
        if (allStyles == null) allStyles = new d.c.z.o1.g_2();
        return allStyles;
    }
    // putClientProperty (null removes)
    public void W3(String key, Object value) {
        if (value == null) clientProperties.remove(key); else clientProperties.put(key, value);
    }
    // setUIID
    public void x5(String uiid) { this.uiid = uiid; }
    // setPreferredW
    public void Z4(int preferredW) { this.preferredW = preferredW; }
    // setUnselectedStyle
    public void z5(d.c.z.o1.g_2 unselectedStyle) { this.unselectedStyle = unselectedStyle; }

    d.c.z.o1.g_2 selectedStyle() {
        if (selectedStyle == null) selectedStyle = new d.c.z.o1.g_2();
        return selectedStyle;
    }

    public void fireFocusGained() {
        for (d.c.z.j1.f_2 l : new ArrayList<>(focusListeners)) l.b(this);
    }

    public boolean isEnabledState() { return enabled; }
    public boolean isVisibleState() { return visible; }
}
