/*
 * Maps each moveTo and lineTo point through an affine matrix, x' = m00·x + m01·y + tx and y' =
 * m10·x + m11·y + ty, and forwards it downstream; finish, close and markCurve pass straight
 * through. setTransform and setDownstream come first, since the matrix fields start at zero and
 * downstream starts null.
 */
package app.path.stroke;

import app.path.geom.Matrix2D;

/**
 * Path consumer that applies a 2D affine transform to coordinates.
 */
public class AffineTransformSink extends PathSink {
    PathSink downstream;
    double m00;
    double m01;
    double tx;
    double m10;
    double m11;
    double ty;
    boolean axisAligned;

    /**
     * Recomputed by setTransform so the point methods can skip the two zero cross terms; a pure
     * scale-and-translate matrix takes that shorter branch.
     */
    private void updateAxisAligned() {
        if (m01 == 0.0 && m10 == 0.0) {
            axisAligned = true;
        } else {
            axisAligned = false;
        }
    }

    @Override
    public void finish() {
        downstream.finish();
    }

    @Override
    public void detach() {
        // After this, every forwarding call fails until setDownstream supplies a new consumer.
        downstream = null;
    }

    @Override
    public void close() {
        downstream.close();
    }

    @Override
    public void markCurve() {
        downstream.markCurve();
    }

    @Override
    public void lineTo(double x, double y) {
        double nx;
        double ny;
        if (axisAligned) {
            nx = m00 * x + tx;
            ny = m11 * y + ty;
        } else {
            nx = m00 * x + m01 * y + tx;
            double sy = m10 * x + m11 * y;
            ny = ty + sy;
        }
        downstream.lineTo(nx, ny);
    }

    @Override
    public void moveTo(double x, double y) {
        double nx;
        double ny;
        if (axisAligned) {
            nx = m00 * x + tx;
            ny = m11 * y + ty;
        } else {
            nx = m00 * x + m01 * y + tx;
            double sy = m10 * x + m11 * y;
            ny = ty + sy;
        }
        downstream.moveTo(nx, ny);
    }

    public void setDownstream(PathSink downstream) {
        this.downstream = downstream;
    }

    public void setTransform(Matrix2D matrix) {
        m00 = matrix.m00;
        m01 = matrix.m01;
        tx = matrix.tx;
        m10 = matrix.m10;
        m11 = matrix.m11;
        ty = matrix.ty;
        updateAxisAligned();
    }
}
