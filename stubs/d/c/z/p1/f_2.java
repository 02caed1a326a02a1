// Framework stand-in: Codename One's scene Point3D (d.c.z.p1.f_2): x, y, z.
package d.c.z.p1;

public class f_2 {
    private double x;
    private double y;
    private double z;

    public f_2(int x, int y, int z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }
    protected f_2() {}
}
