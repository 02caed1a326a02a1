// Framework stand-in: Codename One's Rectangle (d.c.z.k1.i_2): x, y, width, height.
package d.c.z.k1;

import java.io.*;
import java.util.*;

public class i_2 {
    private int x;
    private int y;
    private int width;
    private int height;

    public i_2(int a0, int a1, int a2, int a3) {
        x = a0;
        y = a1;
        width = a2;
        height = a3;
    }
    protected i_2() {}
    public int g() { return height; }
    public int i() { return width; }
    public int j() { return x; }
    public int k() { return y; }
}
