// Framework stand-in: Codename One's InfiniteProgress (d.c.g.g_2): a progress component that can show itself in a modeless dialog.
package d.c.g;

public class g_2 extends d.c.z.p {
    public g_2() { x5("InfiniteProgress"); }
    // setAnimation
    public void U5(d.c.z.e0 a0) { }
    // showInfiniteBlocking: a modeless dialog holding this progress; the caller disposes it
    public d.c.z.u Y5() {
        d.c.z.u dialog = new d.c.z.u();
        dialog.d6("Center", this);
        dialog.yb();
        return dialog;
    }
}
