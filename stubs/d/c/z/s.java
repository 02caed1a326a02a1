// Framework stand-in: Codename One's Container (d.c.z.s): ordered children with their layout constraints, layout, lead component.
package d.c.z;

import java.io.*;
import java.util.*;

public class s extends d.c.z.p {
    private final List<p> children = new ArrayList<>();
    private final Map<p, Object> constraints = new IdentityHashMap<>();
    private final List<d.c.z.j1.g_2> scrollListeners = new ArrayList<>();
    private d.c.z.m1.Layout layout;
    private p lead;

    public s() { x5("Container"); }
    public s(d.c.z.m1.Layout a0) { this(); layout = a0; }

    // remove this component from its parent
    public void a4() {
        if (parent != null) parent.p7(this);
    }
    // setWidth
    public void B5(int a0) { width = a0; }
    // encloseIn(Layout, Component...)
    public static d.c.z.s C6(d.c.z.m1.Layout a0, d.c.z.p... a1) {
        s c = new s(a0);
        for (p x : a1) c.X5(x);
        return c;
    }
    // addComponent(Component)
    public void c6(d.c.z.p a0) { insert(children.size(), null, a0); }
    // addFocusListener
    public void D(d.c.z.j1.f_2 a0) { focusListeners.add(a0); }
    // addComponent(constraint, Component)
    public void d6(Object a0, d.c.z.p a1) { insert(children.size(), a0, a1); }
    // forceRevalidate: no pixel layout
    public void H6() {  }
    // animateLayout(ms): no pixel layout
    public void h6(int a0) {  }
    // addScrollListener
    public void J(d.c.z.j1.g_2 a0) { scrollListeners.add(a0); }
    // setHeight
    public void J4(int a0) { height = a0; }
    // setLayout
    public void J7(d.c.z.m1.Layout a0) { layout = a0; }
    // setLeadComponent
    public void K7(d.c.z.p a0) { lead = a0; }
    // paint(Graphics, background): nothing is drawn
    public void l3(d.c.z.b0 a0, boolean a1) {  }
    // scroll/absolute Y: always 0 without layout
    public int M0() { return 0; }
    // getComponentAt(index)
    public d.c.z.p M6(int a0) { return children.get(a0); }
    // width
    public int N1() { return o1(); }
    // setScrollableY
    public void N7(boolean a0) { }
    // getComponentCount
    public int O6() { return children.size(); }
    // removeAll
    public void o7() {
        for (p c : children) c.parent = null;
        children.clear();
        constraints.clear();
        lead = null;
    }
    // setScrollableX
    public void P7(boolean a0) { }
    // removeComponent
    public void p7(d.c.z.p a0) {
        if (children.remove(a0)) {
            constraints.remove(a0);
            a0.parent = null;
            if (lead == a0) lead = null;
        }
    }
    // replace(current, next, transition): next takes current's place and constraint
    public void s7(d.c.z.p a0, d.c.z.p a1, d.c.z.i1.i_2 a2) {
        int i = children.indexOf(a0);
        if (i < 0) { c6(a1); return; }
        Object constraint = constraints.get(a0);
        p7(a0);
        insert(i, constraint, a1);
    }
    // add(Component)
    public void X5(d.c.z.p a0) { insert(children.size(), null, a0); }
    // add(int, Component): the int is kept as the constraint
    public void Y5(int a0, d.c.z.s a1) { insert(children.size(), a0, a1); }
    // add(constraint, Component)
    public void Y5(Object a0, d.c.z.p a1) { insert(children.size(), a0, a1); }
    // revalidate: no pixel layout
    public void y7() {  }

    private void insert(int index, Object constraint, p c) {
        if (c == null) return;
        if (c.parent != null) c.parent.p7(c);
        if (constraint instanceof String && layout instanceof d.c.z.m1.a_2) {
            for (p old : new ArrayList<>(children)) {
                if (constraint.equals(constraints.get(old))) p7(old);
            }
            index = Math.min(index, children.size());
        }
        children.add(index, c);
        if (constraint != null) constraints.put(c, constraint);
        c.parent = this;
    }

    public p getLead() { return lead; }
    public List<p> getChildren() { return Collections.unmodifiableList(children); }
}
