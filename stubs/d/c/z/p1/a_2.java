// Framework stand-in: Codename One's scene Bounds (d.c.z.p1.a_2): min x/y, width, height.
package d.c.z.p1;

import java.io.*;
import java.util.*;

public class a_2 {
    private double minX;
    private double minY;
    private double width;
    private double height;

    public double b() { return height; }
    public double e() { return width; }
    public void f(double a0) { }
    public void g(double a0) { height = a0; }
    public void h(int a0) { minX = a0; }
    public void i(int a0) { minY = a0; }
    public void j(double a0) { width = a0; }
    public double getMinX() { return minX; }
    public double getMinY() { return minY; }
}
