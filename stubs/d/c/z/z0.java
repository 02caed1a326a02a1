// Framework stand-in: Codename One's Tabs (d.c.z.z0): tab components (as children).
package d.c.z;

import java.util.*;

public class z0 extends s {
    // getTabComponentAt
    public p K8(int index) { return M6(index); }

    private final List<d.c.z.j1.h_2> selectionListeners = new ArrayList<>();
    private int selected;
    // addTab(title, component): the tabs are the children, all shown (no swipe here)
    public void addTab(String a0, p component) { c6(component); }
    // addSelectionListener
    public void addSelectionListener(d.c.z.j1.h_2 listener) { selectionListeners.add(listener); }
    // getSelectedIndex
    public int getSelectedIndex() { return selected; }
    // setSelectedIndex: a change of tab runs the selection listeners with the old and new index
    public void setSelectedIndex(int index) {
        int old = selected;
        selected = index;
        if (old != index) for (d.c.z.j1.h_2 l : new ArrayList<>(selectionListeners)) l.a(old, index);
    }
}
