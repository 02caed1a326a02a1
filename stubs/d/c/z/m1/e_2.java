// Framework stand-in: Codename One's LayeredLayout (d.c.z.m1.e_2): components stacked on each other; no data.
package d.c.z.m1;

public class e_2 extends Layout {
    public e_2() {}

    // encloseIn(components)
    public static d.c.z.s u(d.c.z.p... components) { return enclose(new e_2(), components); }
}
