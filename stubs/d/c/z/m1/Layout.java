// Framework stand-in: Codename One's Layout base (d.c.z.m1.Layout): layouts are data; nothing computes positions.
package d.c.z.m1;

public abstract class Layout {
    // A new container with this layout holding the components in order.
    protected static d.c.z.s enclose(Layout layout, d.c.z.p... components) {
        d.c.z.s container = new d.c.z.s(layout);
        if (components != null) {
            for (d.c.z.p component : components) {
                container.X5(component);
            }
        }
        return container;
    }
}
