// Framework stand-in: Codename One's Tabs (d.c.z.z0): tab components (as children).
package d.c.z;

import java.io.*;
import java.util.*;

public class z0 extends d.c.z.s {
    // getTabComponentAt
    public d.c.z.p K8(int a0) { return M6(a0); }

    private final List<d.c.z.j1.h_2> selectionListeners = new ArrayList<>();
    private int selected;
    // addTab(title, component): the tabs are the children, all shown (no swipe here)
    public void addTab(String a0, d.c.z.p a1) { c6(a1); }
    // addSelectionListener
    public void addSelectionListener(d.c.z.j1.h_2 a0) { selectionListeners.add(a0); }
    // getSelectedIndex
    public int getSelectedIndex() { return selected; }
    // setSelectedIndex: a change of tab runs the selection listeners with the old and new index
    public void setSelectedIndex(int a0) {
        int old = selected;
        selected = a0;
        if (old != a0) for (d.c.z.j1.h_2 l : new ArrayList<>(selectionListeners)) l.a(old, a0);
    }
}
