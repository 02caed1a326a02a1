// Framework stand-in: Codename One's scene Node (d.c.z.p1.c_2): property values, children, tags, style, renderer; render calls the renderer and children.
package d.c.z.p1;

import java.util.*;

public class c_2 {
    public Property<Double> h = new Property<>(1.0);
    public Property<Double> i = new Property<>(1.0);
    public Property<Double> n = new Property<>(0.0);
    public Property<Double> k = new Property<>(0.0);
    public Property<Double> l = new Property<>(0.0);
    public Property<Double> m = new Property<>(0.0);
    public Property<Double> q = new Property<>(0.0);
    public Property<Double> s = new Property<>(1.0);
    public Property<f_2> t = new Property<>(new f_2(0, 0, 1));
    public Property<a_2> u = new Property<>(new a_2());
    public Property<Boolean> v = new Property<>(Boolean.TRUE);
    public Property<d.c.z.k1.i_2> w = new Property<>();

    private final List<c_2> children = new ArrayList<>();
    private final Set<String> tags = new LinkedHashSet<>();
    private c_2 parent;
    Scene scene;
    private d.c.z.o1.g_2 style;
    private d_2 renderer;
    private boolean needsLayout = true;

    public c_2() {}

    // add(child)
    public void a(c_2 child) {
        if (child.parent != null) {
            child.parent.p(child);
        }
        children.add(child);
        child.parent = this;
        needsLayout = true;
    }

    // addTags
    public void b(String tag) { tags.add(tag); }

    // getBoundsInScene(out): the offsets of this node and its parents, and this node's size.
    public void d(d.c.z.k1.h_2 bounds) {
        // Only the nodes' offsets are added up here, and the size is this node's own, with no
        // scale or rotation applied. A real Node's bounds in the scene follow its full transform.
        double x = 0;
        double y = 0;
        for (c_2 node = this; node != null; node = node.parent) {
            x += value(node.n) + value(node.k) + node.u.b().getMinX();
            y += value(node.l) + node.u.b().getMinY();
        }
        bounds.setBounds(x, y, u.b().e(), u.b().b());
    }

    // getScene
    public Scene i() {
        c_2 node = this;
        while (node.parent != null) {
            node = node.parent;
        }
        return node.scene;
    }

    // getStyle
    public d.c.z.o1.g_2 j() {
        if (style == null) {
            style = new d.c.z.o1.g_2();
        }
        return style;
    }

    // hasChildren
    public boolean k() { return !children.isEmpty(); }

    // hasTag
    public boolean l(String tag) { return tags.contains(tag); }

    // layoutChildren hook
    protected void n() {  }

    // remove(child)
    public void p(c_2 child) {
        if (children.remove(child)) {
            child.parent = null;
            needsLayout = true;
        }
    }

    // removeAll
    public void q() {
        for (c_2 child : children) {
            child.parent = null;
        }
        children.clear();
        needsLayout = true;
    }

    // removeTags
    public void r(String tag) { tags.remove(tag); }

    // render(g): lays out when needed, then the renderer and the visible children, shifted by this node's offsets.
    public void s(d.c.z.b0 g) {
        if (!Boolean.TRUE.equals(v.b())) {
            return;
        }
        if (needsLayout) {
            needsLayout = false;
            n();
        }
        // Only these offsets move the drawing here. No other property of the node changes what is
        // painted, whereas Codename One's Node applies its whole local transform when it renders.
        int dx = (int) (value(n) + value(k));
        int dy = (int) value(l);
        g.translate(dx, dy);
        try {
            if (renderer != null) {
                d.c.z.k1.i_2 rect = w.b();
                if (rect == null) {
                    rect = new d.c.z.k1.i_2(0, 0, (int) u.b().e(), (int) u.b().b());
                }
                renderer.a(g, rect, this);
            }
            for (c_2 child : new ArrayList<>(children)) {
                child.s(g);
            }
        } finally {
            g.translate(-dx, -dy);
        }
    }

    // setNeedsLayout
    public void w(boolean needsLayout) { this.needsLayout = needsLayout; }

    // setRenderer
    public void x(d_2 renderer) { this.renderer = renderer; }

    // setStyle
    public void z(d.c.z.o1.g_2 style) { this.style = style; }

    private static double value(Property<Double> p) {
        Double d = p.b();
        return d == null ? 0 : d;
    }
}
