// Framework stand-in: Codename One's Tabs (d.c.z.z0): tab components (as children) with titles, selected index, selection listeners.
package d.c.z;

import java.io.*;
import java.util.*;

public class z0 extends d.c.z.s {
    private final List<String> titles = new ArrayList<>();
    private final List<d.c.z.j1.h_2> selectionListeners = new ArrayList<>();
    private int selectedIndex = -1;

    public z0() { x5("Tabs"); }
    // getTabComponentAt
    public d.c.z.p K8(int a0) { return M6(a0); }

    public void addTab(String title, p component) {
        titles.add(title);
        X5(component);
        if (selectedIndex < 0) selectedIndex = 0;
    }
    public String getTabTitle(int index) { return titles.get(index); }
    public int getSelectedIndex() { return selectedIndex; }
    public void addSelectionListener(d.c.z.j1.h_2 l) { selectionListeners.add(l); }
    public void setSelectedIndex(int index) {
        int old = selectedIndex;
        if (old == index) return;
        selectedIndex = index;
        for (d.c.z.j1.h_2 l : new ArrayList<>(selectionListeners)) l.a(old, index);
    }
}
