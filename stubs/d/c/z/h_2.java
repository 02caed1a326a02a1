// Framework stand-in: Codename One's Button (d.c.z.h_2): press() fires the action listeners with a consumable event.
package d.c.z;

import java.util.*;

public class h_2 extends j0 {
    private boolean toggle;
    boolean selected;

    public h_2() { x5("Button"); }
    public h_2(e0 icon) { this(); i(icon); }
    public h_2(String text) { this(); C6(text); }
    // setPressedIcon
    public void d(e0 a0) { }
    // setToggle
    public void k7(boolean toggle) { this.toggle = toggle; }
    // the live collection of action listeners
    public Collection S6() { return actionListeners; }
    // setMask
    public void w6(Object a0) { }

    // toggle buttons (and check/radio buttons) change their selection before the listeners run
    void toggleOnPress() { if (toggle) selected = !selected; }

    // A tap: nothing when disabled; else toggle (check/radio) and fire the action listeners in order
    // until one consumes the event. The host calls it on the EDT.
    public void press() {
        if (!isEnabledState()) return;
        toggleOnPress();
        d.c.z.j1.a_2 ev = new d.c.z.j1.a_2(this);
        for (d.c.z.j1.b_2 l : new ArrayList<>(actionListeners)) {
            l.r(ev);
            if (ev.isConsumed()) break;
        }
    }

    public boolean isSelectedState() { return selected; }
}
