// Framework stand-in: Codename One's UIBuilder (d.c.z.t1.f_2): builds forms and containers from the resource description, finds components by name.
package d.c.z.t1;

import java.io.*;
import java.util.*;

public class f_2 {
    /** Extra names a built component answers to in findByName (the description's alias=A,B). */
    private static final Map<d.c.z.p, String[]> ALIASES = Collections.synchronizedMap(new WeakHashMap<>());

    /** The resource the builder's forms come from (set by open). */
    private e_2 resources;

    public f_2() {}

    /** Opens the resource that showForm builds its forms from. */
    protected e_2 open(String resPath) throws IOException {
        resources = e_2.D(resPath);
        return resources;
    }

    /** createContainer(resFile, name): "/cihv3" or "/cihv3.res". */
    public d.c.z.s s(String resFile, String name) {
        try {
            return q(e_2.D(resFile), name);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** createContainer(res, name): a fresh tree on every call; a form name gives a Form. */
    public d.c.z.s q(e_2 res, String name) {
        e_2.Node n = res.ui(name);
        if (n == null) {
            throw new IllegalArgumentException("no form or container named " + name + " in the resource");
        }
        return (d.c.z.s) build(res, n);
    }

    /** The container of rows a table-like component holds: the component itself when it is a container. */
    public d.c.z.s rb(d.c.z.p root) { return root instanceof d.c.z.s ? (d.c.z.s) root : root.j1(); }

    /** findByName(name, root): depth-first over root's descendants, exact name first, then ignoring case. */
    public d.c.z.p w(String name, d.c.z.s root) {
        if (name == null || root == null) {
            return null;
        }
        d.c.z.p found = find(root, name, false);
        return found != null ? found : find(root, name, true);
    }

    /** showForm(name, backCommand): builds the form, then beforeShow, show, postShow. */
    public d.c.z.a0 x0(String name, d.c.z.o backCommand) {
        if (resources == null) {
            throw new IllegalStateException("no resource opened");
        }
        final d.c.z.a0 form = (d.c.z.a0) q(resources, name);
        bindActions(form);
        beforeShow(form);
        form.va();
        postShow(form);
        return form;
    }

    /** Called with a form built by showForm before it is shown. */
    protected void beforeShow(d.c.z.a0 form) {}

    /** Called with a form built by showForm after it is shown. */
    protected void postShow(d.c.z.a0 form) {}

    /** A press of a named button of a form built by showForm. */
    protected void handleComponentAction(d.c.z.p c, d.c.z.j1.a_2 ev) {}

    private void bindActions(d.c.z.s parent) {
        for (int i = 0, count = parent.O6(); i < count; i++) {
            final d.c.z.p c = parent.M6(i);
            if (c instanceof d.c.z.h_2 && c.c1() != null) {
                ((d.c.z.h_2) c).K6(ev -> handleComponentAction(c, ev));
            }
            if (c instanceof d.c.z.s) {
                bindActions((d.c.z.s) c);
            }
        }
    }

    private static d.c.z.p find(d.c.z.s parent, String name, boolean ignoreCase) {
        for (int i = 0, count = parent.O6(); i < count; i++) {
            d.c.z.p c = parent.M6(i);
            if (matches(c, name, ignoreCase)) {
                return c;
            }
            if (c instanceof d.c.z.s) {
                d.c.z.p found = find((d.c.z.s) c, name, ignoreCase);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static boolean matches(d.c.z.p c, String name, boolean ignoreCase) {
        if (same(c.c1(), name, ignoreCase)) {
            return true;
        }
        String[] aliases = ALIASES.get(c);
        if (aliases != null) {
            for (String alias : aliases) {
                if (same(alias, name, ignoreCase)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static boolean same(String a, String b, boolean ignoreCase) {
        return a != null && (ignoreCase ? a.equalsIgnoreCase(b) : a.equals(b));
    }

    private static d.c.z.p build(e_2 res, e_2.Node n) {
        d.c.z.p c = create(n.type);
        c.S4(n.name);
        String uiid = n.attrs.get("uiid");
        if (uiid != null) {
            c.x5(uiid);
        }
        String text = n.attrs.get("text");
        if (text != null) {
            if (c instanceof d.c.g.m) {
                ((d.c.g.m) c).c8(text);
            } else if (c instanceof d.c.z.b1) {
                ((d.c.z.b1) c).l7(text);
            } else {
                ((d.c.z.j0) c).C6(text);
            }
        }
        String icon = n.attrs.get("icon");
        if (icon != null) {
            d.c.z.e0 img = res.n(icon);
            if (img == null) {
                throw new IllegalArgumentException("no image " + icon + " for " + n.name);
            }
            ((d.c.z.j0) c).i(img);
        }
        String alias = n.attrs.get("alias");
        if (alias != null) {
            ALIASES.put(c, alias.split(","));
        }
        if (n.layout != null) {
            ((d.c.z.s) c).J7(layout(n.layout));
        }
        for (e_2.Node child : n.children) {
            d.c.z.p cc = build(res, child);
            if (child.constraint != null) {
                ((d.c.z.s) c).d6(child.constraint, cc);
            } else {
                ((d.c.z.s) c).c6(cc);
            }
        }
        return c;
    }

    private static d.c.z.p create(String type) {
        switch (type) {
            case "Form": return new d.c.z.a0();
            case "Container": return new d.c.z.s();
            case "Label": return new d.c.z.j0();
            case "Button": return new d.c.z.h_2();
            case "SpanLabel": return new d.c.g.m();
            case "TextField": return new d.c.z.a1();
            case "TextArea": return new d.c.z.b1();
            default: throw new IllegalArgumentException("unknown component type " + type);
        }
    }

    private static d.c.z.m1.Layout layout(String name) {
        switch (name) {
            case "BoxY": return new d.c.z.m1.b_2(2);
            case "BoxX": return new d.c.z.m1.b_2(1);
            case "Border": return new d.c.z.m1.a_2();
            case "Flow": return new d.c.z.m1.c_2();
            case "Layered": return new d.c.z.m1.e_2();
            default:
                if (name.matches("Grid\\d+x\\d+")) {
                    String[] rc = name.substring(4).split("x");
                    return new d.c.z.m1.d_2(Integer.parseInt(rc[0]), Integer.parseInt(rc[1]));
                }
                throw new IllegalArgumentException("unknown layout " + name);
        }
    }
}
