// Framework stand-in: Codename One's Rectangle2D (d.c.z.k1.h_2): x, y, width, height as doubles.
package d.c.z.k1;

public class h_2 {
    private double x;
    private double y;
    private double width;
    private double height;

    public h_2() {}

    public void setBounds(double x, double y, double width, double height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    public double e() { return height; }
    public double f() { return width; }
    public double g() { return x; }
    public double h() { return y; }
}
