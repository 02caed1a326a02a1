// Framework stand-in: Codename One's Graphics (d.c.z.b0): keeps alpha, clip and translation; draws nothing.
package d.c.z;

public class b0 {
    private int alpha = 255;
    private int clipX;
    private int clipY;
    private int clipW;
    private int clipH;
    private int translateX;
    private int translateY;

    public b0(int width, int height) {
        clipW = width;
        clipH = height;
    }

    public int B() { return alpha; }
    public void b0(int a0) { }
    public int D() { return clipH; }
    public int E() { return clipW; }
    public int F() { return clipX - translateX; }
    public int G() { return clipY - translateY; }
    public void k(int a0, int a1, int a2, int a3) {  }
    public void t(int a0, int a1, int a2, int a3, int a4, int a5) {  }
    public void W(int alpha) { this.alpha = Math.max(0, Math.min(255, alpha)); }
    public void w(int a0, int a1, int a2, int a3) {  }
    public void Y(int x, int y, int width, int height) {
        clipX = x + translateX;
        clipY = y + translateY;
        clipW = width;
        clipH = height;
    }
    public void translate(int x, int y) {
        translateX += x;
        translateY += y;
    }
}
