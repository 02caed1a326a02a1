// Framework stand-in: Codename One's Container (d.c.z.s): ordered children with their layout constraints, layout, lead component.
package d.c.z;

import java.util.*;

public class s extends p {
    private final List<p> children = new ArrayList<>();
    private final Map<p, Object> constraints = new IdentityHashMap<>();
    private final List<d.c.z.j1.g_2> scrollListeners = new ArrayList<>();
    private d.c.z.m1.Layout layout;
    private p lead;

    public s() { x5("Container"); }
    public s(d.c.z.m1.Layout layout) { this(); this.layout = layout; }

    // remove this component from its parent
    public void a4() {
        if (parent != null) parent.p7(this);
    }
    // setWidth
    public void B5(int width) { this.width = width; }
    // encloseIn(Layout, Component...)
    public static s C6(d.c.z.m1.Layout layout, p... components) {
        s c = new s(layout);
        for (p x : components) c.X5(x);
        return c;
    }
    // addComponent(Component)
    public void c6(p component) { insert(children.size(), null, component); }
    // addFocusListener
    public void D(d.c.z.j1.f_2 listener) { focusListeners.add(listener); }
    // addComponent(constraint, Component)
    public void d6(Object constraint, p component) { insert(children.size(), constraint, component); }
    // forceRevalidate: no pixel layout
    public void H6() {  }
    // animateLayout(ms): no pixel layout
    public void h6(int a0) {  }
    // addScrollListener
    public void J(d.c.z.j1.g_2 listener) { scrollListeners.add(listener); }
    // setHeight
    public void J4(int height) { this.height = height; }
    // setLayout
    public void J7(d.c.z.m1.Layout layout) { this.layout = layout; }
    // setLeadComponent
    public void K7(p lead) { this.lead = lead; }
    // paint(Graphics, background): nothing is drawn
    public void l3(d.c.z.b0 a0, boolean a1) {  }
    // scroll/absolute Y: always 0 without layout
    public int M0() { return 0; }
    // getComponentAt(index)
    public p M6(int index) { return children.get(index); }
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
    public void p7(p component) {
        if (children.remove(component)) {
            constraints.remove(component);
            component.parent = null;
            if (lead == component) lead = null;
        }
    }
    // replace(current, next, transition): next takes current's place and constraint
    public void s7(p current, p next, d.c.z.i1.i_2 a2) {
        int i = children.indexOf(current);
        if (i < 0) { c6(next); return; }
        Object constraint = constraints.get(current);
        p7(current);
        insert(i, constraint, next);
    }
    // add(Component)
    public void X5(p component) { insert(children.size(), null, component); }
    // add(int, Component): the int is kept as the constraint
    public void Y5(int constraint, s component) { insert(children.size(), constraint, component); }
    // add(constraint, Component)
    public void Y5(Object constraint, p component) { insert(children.size(), constraint, component); }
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
