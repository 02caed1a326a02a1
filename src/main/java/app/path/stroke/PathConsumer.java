package app.path.stroke;

/**
 * A path sink that also answers to the names the dasher uses: closePath is finish, flushPath is
 * markCurve, endPath is close and dispose is detach. A subclass overrides one name of each pair.
 */
public abstract class PathConsumer extends PathSink {
    @Override
    public void finish() {
        closePath();
    }

    @Override
    public void markCurve() {
        flushPath();
    }

    @Override
    public void close() {
        endPath();
    }

    @Override
    public void detach() {
        dispose();
    }

    public void closePath() {
        finish();
    }

    public void flushPath() {
        markCurve();
    }

    public void endPath() {
        close();
    }

    public void dispose() {
        detach();
    }

    static class GeomUtil {
        static double sqrt(double v) {
            return Math.sqrt(v);
        }

        static double hypot(double dx, double dy) {
            return Math.sqrt(dx * dx + dy * dy);
        }

        static double length(double dx, double dy) {
            return hypot(dx, dy);
        }

        /**
         * Coordinates closer than 1/1024 of a unit count as one point.
         */
        static boolean nearlyEqual(double a, double b) {
            return Math.abs(a - b) < 1.0 / 1024;
        }
    }
}
