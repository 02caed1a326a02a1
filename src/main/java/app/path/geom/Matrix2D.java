package app.path.geom;

/**
 * 2D affine matrix: x' = m00 * x + m01 * y + tx, y' = m10 * x + m11 * y + ty.
 */
public class Matrix2D {
    public double m00;
    public double m01;
    public double m10;
    public double m11;
    public double tx;
    public double ty;
}
