// Framework stand-in: Codename One's FontImage (d.c.z.z): a material-icon image of the implied size; no glyph is drawn.
package d.c.z;

public class z extends e0 {
    protected z(char icon, int size) {
        super(size, size);
    }

    // createMaterial(icon, style): sized from the style's font, else a medium font.
    public static d.c.z.e0 k0(char icon, d.c.z.o1.g_2 style) {
        y font = style == null ? null : style.getFont();
        if (font == null) {
            font = d.c.z.y.s(0, 0, 0);
        }
        return new z(icon, font.getHeight());
    }

    // createMaterial(icon, style, size in millimetres).
    public static d.c.z.z l0(char icon, d.c.z.o1.g_2 a1, float size) {
        return new z(icon, Math.max(1, d.c.z.v.b0().t(size)));
    }
}
