// Framework stand-in: Codename One's scene NodePainter (d.c.z.p1.d_2): paint(graphics, painting rect, node).
package d.c.z.p1;

public interface d_2 {
    void a(d.c.z.b0 g, d.c.z.k1.i_2 rect, c_2 node);
}
