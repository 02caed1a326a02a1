// Framework stand-in: Codename One's scene Bounds (d.c.z.p1.a_2): min x/y, width, height.
package d.c.z.p1;

/**
 * f ignores its argument, unlike the library's Bounds, whose setters each store theirs.
 */
public class a_2 {
    private double minX;
    private double minY;
    private double width;
    private double height;

    public double b() { return height; }
    public double e() { return width; }
    public void f(double a0) { }
    public void g(double height) { this.height = height; }
    public void h(int minX) { this.minX = minX; }
    public void i(int minY) { this.minY = minY; }
    public void j(double width) { this.width = width; }
    public double getMinX() { return minX; }
    public double getMinY() { return minY; }
}
