// Framework stand-in: Codename One's TableLayout (d.c.z.r1.e_2): Constraint objects; no data is kept.
package d.c.z.r1;

public class e_2 extends d.c.z.m1.Layout {
    public e_2(int a0, int a1) {}
    protected e_2() {}

    // createConstraint(): the next free cell
    public a_2 p() { return new a_2(); }

    // createConstraint(row, column)
    public a_2 q(int a0, int a1) {
        return new a_2();
    }

    public static class a_2 {
        public a_2() {}
        // heightPercentage
        public void s(int a0) { }
        // heightPercentage
        public void t(int a0) { }
        // horizontalAlign
        public void u(int a0) { }
        // horizontalSpan
        public void v(int a0) { }
        // verticalAlign
        public void w(int a0) { }
        // widthPercentage
        public void y(int a0) { }
        // widthPercentage
        public void z(int a0) { }
    }
}
