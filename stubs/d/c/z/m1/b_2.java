// Framework stand-in: Codename One's BoxLayout (d.c.z.m1.b_2): the axis (1 = X, 2 = Y) is not kept.
package d.c.z.m1;

public class b_2 extends Layout {
    public b_2(int a0) { }
    protected b_2() { this(2); }

    // encloseY(components)
    public static d.c.z.s m(d.c.z.p... components) { return enclose(r(), components); }
    // x()
    public static b_2 q() { return new b_2(1); }
    // y()
    public static b_2 r() { return new b_2(2); }
}
