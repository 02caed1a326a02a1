// Framework stand-in: Codename One's Rectangle (d.c.z.k1.i_2): x, y, width, height.
package d.c.z.k1;

public class i_2 {
    private int x;
    private int y;
    private int width;
    private int height;

    public i_2(int x, int y, int width, int height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }
    protected i_2() {}
    public int g() { return height; }
    public int i() { return width; }
    public int j() { return x; }
    public int k() { return y; }
}
