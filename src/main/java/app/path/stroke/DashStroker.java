/*
 * Cuts each line segment of a path into alternating drawn and skipped pieces by a dash pattern and
 * forwards them to a downstream PathConsumer. setDashPattern must run first: it stores a copy of
 * the pattern, the entry and offset left after the phase, and the transform used to measure
 * lengths in pattern units. moveTo resets the pattern position for each subpath, lineTo walks the
 * pattern along each segment, and emitDashPoint turns every cut point into a lineTo or moveTo on
 * the next consumer.
 */
package app.path.stroke;

import app.path.geom.Matrix2D;

public class DashStroker
extends PathConsumer {
    PathConsumer next;
    double[] dashPattern;
    int initialIndex;
    double initialPhase;
    int dashIndex;
    /**
     * Length already used within the current pattern entry; lineTo subtracts it from the entry to
     * get what is left.
     */
    double dashRemaining;
    double lastX;
    double lastY;
    double startX;
    double startY;
    double scaleX;
    double shearX;
    double shearY;
    double scaleY;
    /**
     * True for a rotation with uniform scale, where a single division measures a segment in any
     * direction.
     */
    boolean uniformTransform;
    double scaleDeterminant;
    /**
     * First point drawn in the current subpath, kept so closePath can join back to it;
     * segmentStarted says whether it was set.
     */
    double segX;
    double segY;
    boolean segmentStarted;
    /**
     * True from moveTo until the first cut point, so only the first point of a subpath decides
     * segX, segY and segmentStarted.
     */
    boolean moveToPending;

    public void setNext(PathConsumer next) {
        this.next = next;
    }

    public void setDashPattern(double[] pattern, double phase, Matrix2D transform) {
        if (phase < 0.0) {
            throw new IllegalArgumentException("phase < 0 !");
        }
        int i = 0;
        // Consumes whole entries covered by the phase, wrapping around the pattern; e.g. pattern
        // {4, 2} with phase 5 starts in entry 1 with 1 unit already used.
        while (phase >= pattern[i]) {
            phase-=pattern[i];
            i = (i + 1) % pattern.length;
        }
        double[] lclDashPattern = new double[pattern.length];
        System.arraycopy(pattern, 0, lclDashPattern, 0, pattern.length);
        this.dashPattern = lclDashPattern;
        this.initialPhase = phase;
        this.dashRemaining = phase;
        this.initialIndex = i;
        this.scaleX = transform.m00;
        this.shearY = transform.m10;
        this.shearX = transform.m01;
        this.scaleY = transform.m11;
        // Square root of the determinant; for a rotation with uniform scale s this is s, so
        // dividing a device length by it gives pattern units.
        this.scaleDeterminant = GeomUtil.sqrt(this.scaleX * this.scaleY - this.shearX * this.shearY);
        this.uniformTransform = this.scaleX == this.scaleY && this.shearX == -this.shearY;
    }

    @Override
    public void moveTo(double x, double y) {
        this.next.moveTo(x, y);
        this.dashIndex = this.initialIndex;
        this.dashRemaining = this.initialPhase;
        this.startX = x;
        this.lastX = x;
        this.startY = y;
        this.lastY = y;
        this.moveToPending = true;
    }

    @Override
    public void lineTo(double x, double y) {
        while (true) {
            double currentDashLength = this.dashPattern[this.dashIndex] - this.dashRemaining;
            double dx = x - this.lastX;
            double dy = y - this.lastY;
            // segment length in dash-pattern units
            double currentLineLength;
            if (this.uniformTransform) {
                currentLineLength = GeomUtil.hypot(dx, dy) / this.scaleDeterminant;
            } else {
                // Length of the segment after mapping it through the inverse of the transform, so
                // dashes keep their lengths in untransformed space.
                currentLineLength = GeomUtil.hypot((this.scaleX * dy - this.shearY * dx) / (this.scaleDeterminant * this.scaleDeterminant), (dy * this.shearX - dx * this.scaleY) / (this.scaleDeterminant * this.scaleDeterminant));
            }
            // The segment ends inside the current entry: emit its end point and record how much of
            // the entry it used.
            if (currentLineLength < currentDashLength) {
                this.emitDashPoint(x, y);
                this.dashRemaining+=currentLineLength;
                return;
            }
            // Cut where the entry runs out; with 3 units left on a 5-unit segment the cut falls
            // 60% of the way, and the loop goes on from there with the next entry.
            double keepRatio = currentDashLength / currentLineLength;
            double xi = this.lastX + (x - this.lastX) * keepRatio;
            double yi = this.lastY + keepRatio * (y - this.lastY);
            this.emitDashPoint(xi, yi);
            this.dashIndex = (this.dashIndex + 1) % this.dashPattern.length;
            this.dashRemaining = 0.0;
        }
    }

    private void emitDashPoint(double x, double y) {
        // Even pattern entries are drawn and odd entries are gaps.
        if (this.dashIndex % 2 == 0) {
            if (this.moveToPending) {
                this.segX = x;
                this.segY = y;
                this.segmentStarted = true;
                this.moveToPending = false;
            }
            this.next.lineTo(x, y);
        } else {
            if (this.moveToPending) {
                this.segmentStarted = false;
                this.moveToPending = false;
            }
            this.next.moveTo(x, y);
        }
        this.lastX = x;
        this.lastY = y;
    }

    @Override
    public void closePath() {
        // Runs the closing edge through the pattern, then joins to the first drawn point when the
        // subpath began with a drawn piece.
        this.lineTo(this.startX, this.startY);
        if (this.segmentStarted) {
            this.next.lineTo(this.segX, this.segY);
        }
    }

    @Override
    public void flushPath() {
        this.next.flushPath();
    }

    @Override
    public void endPath() {
        this.next.endPath();
    }

    @Override
    public void dispose() {
        this.next = null;
    }
}
