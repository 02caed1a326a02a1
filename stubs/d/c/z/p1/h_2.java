// Framework stand-in: Codename One's scene TextPainter (d.c.z.p1.h_2): painting only sets the colour.
package d.c.z.p1;

public class h_2 implements d_2 {
    public void a(d.c.z.b0 g, d.c.z.k1.i_2 r, c_2 n) {
        d.c.z.o1.g_2 style = n.j();
        g.b0(style.t());
    }
    public h_2(String a0, int a1) {}
    protected h_2() {}
}
