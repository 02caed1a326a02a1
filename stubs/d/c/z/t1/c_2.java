// Framework stand-in: Codename One's EventDispatcher (d.c.z.t1.c_2): a listener list that fires action, data-changed and selection events.
package d.c.z.t1;

import java.util.*;

public class c_2 {
    private final List<Object> listeners = new ArrayList<>();

    public c_2() {}
    // addListener
    public void h(Object listener) { if (listener != null) listeners.add(listener); }
    // fireActionEvent: in order, until one consumes it
    public void i(d.c.z.j1.a_2 event) {
        for (Object l : new ArrayList<>(listeners)) {
            if (l instanceof d.c.z.j1.b_2) {
                ((d.c.z.j1.b_2) l).r(event);
                if (event != null && event.isConsumed()) break;
            }
        }
    }
    // fireDataChangeEvent / fireSelectionEvent
    public void s(int a0, int a1) {
        for (Object l : new ArrayList<>(listeners)) {
            if (l instanceof d.c.z.j1.e_2) ((d.c.z.j1.e_2) l).f(a0, a1);
            if (l instanceof d.c.z.j1.h_2) ((d.c.z.j1.h_2) l).a(a0, a1);
        }
    }
    // removeListener
    public void y(Object listener) { listeners.remove(listener); }
}
