// Framework stand-in: Codename One's FlowLayout (d.c.z.m1.c_2): no data.
package d.c.z.m1;

public class c_2 extends Layout {
    private static final int CENTER = 4;

    public c_2() {}
    public c_2(int a0, int a1) {}
    // encloseCenter(components)
    public static d.c.z.s n(d.c.z.p... components) { return enclose(new c_2(CENTER, 0), components); }
    // encloseCenterMiddle(components)
    public static d.c.z.s o(d.c.z.p... components) { return enclose(new c_2(CENTER, CENTER), components); }
    // setAlign
    public void r(int a0) { }
    // setValignByRow
    public void s(boolean a0) { }
    // setValign
    public void t(int a0) { }
    // setFillRows
    public void u(boolean a0) { }
}
