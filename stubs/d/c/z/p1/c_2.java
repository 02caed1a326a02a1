// Framework stand-in: Codename One's scene Node (d.c.z.p1.c_2): property values, children, tags, style, renderer; render calls the renderer and children.
package d.c.z.p1;

import java.io.*;
import java.util.*;

public class c_2 {
    public d.c.z.p1.Property<Double> h = new Property<>(1.0);
    public d.c.z.p1.Property<Double> i = new Property<>(1.0);
    public d.c.z.p1.Property<Double> n = new Property<>(0.0);
    public d.c.z.p1.Property<Double> k = new Property<>(0.0);
    public d.c.z.p1.Property<Double> l = new Property<>(0.0);
    public d.c.z.p1.Property<Double> m = new Property<>(0.0);
    public d.c.z.p1.Property<Double> q = new Property<>(0.0);
    public d.c.z.p1.Property<Double> s = new Property<>(1.0);
    public d.c.z.p1.Property<d.c.z.p1.f_2> t = new Property<>(new f_2(0, 0, 1));
    public d.c.z.p1.Property<d.c.z.p1.a_2> u = new Property<>(new a_2());
    public d.c.z.p1.Property<Boolean> v = new Property<>(Boolean.TRUE);
    public d.c.z.p1.Property<d.c.z.k1.i_2> w = new Property<>();

    private final List<c_2> children = new ArrayList<>();
    private final Set<String> tags = new LinkedHashSet<>();
    private c_2 parent;
    Scene scene;
    private d.c.z.o1.g_2 style;
    private d.c.z.p1.d_2 renderer;
    private boolean needsLayout = true;

    public c_2() {}

    // add(child)
    public void a(d.c.z.p1.c_2 a0) {
        if (a0.parent != null) {
            a0.parent.p(a0);
        }
        children.add(a0);
        a0.parent = this;
        needsLayout = true;
    }

    // addTags
    public void b(String a0) { tags.add(a0); }

    // getBoundsInScene(out): the offsets of this node and its parents, and this node's size.
    public void d(d.c.z.k1.h_2 a0) {
        double x = 0;
        double y = 0;
        for (c_2 node = this; node != null; node = node.parent) {
            x += value(node.n) + value(node.k) + node.u.b().getMinX();
            y += value(node.l) + node.u.b().getMinY();
        }
        a0.setBounds(x, y, u.b().e(), u.b().b());
    }

    // getScene
    public d.c.z.p1.Scene i() {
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
    public boolean l(String a0) { return tags.contains(a0); }

    // layoutChildren hook
    protected void n() {  }

    // remove(child)
    public void p(d.c.z.p1.c_2 a0) {
        if (children.remove(a0)) {
            a0.parent = null;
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
    public void r(String a0) { tags.remove(a0); }

    // render(g): lays out when needed, then the renderer and the visible children, shifted by this node's offsets.
    public void s(d.c.z.b0 a0) {
        if (!Boolean.TRUE.equals(v.b())) {
            return;
        }
        if (needsLayout) {
            needsLayout = false;
            n();
        }
        int dx = (int) (value(n) + value(k));
        int dy = (int) value(l);
        a0.translate(dx, dy);
        try {
            if (renderer != null) {
                d.c.z.k1.i_2 rect = w.b();
                if (rect == null) {
                    rect = new d.c.z.k1.i_2(0, 0, (int) u.b().e(), (int) u.b().b());
                }
                renderer.a(a0, rect, this);
            }
            for (c_2 child : new ArrayList<>(children)) {
                child.s(a0);
            }
        } finally {
            a0.translate(-dx, -dy);
        }
    }

    // setNeedsLayout
    public void w(boolean a0) { needsLayout = a0; }

    // setRenderer
    public void x(d.c.z.p1.d_2 a0) { renderer = a0; }

    // setStyle
    public void z(d.c.z.o1.g_2 a0) { style = a0; }

    private static double value(Property<Double> p) {
        Double d = p.b();
        return d == null ? 0 : d;
    }
}
