package app.path.stroke;

/**
 * Receives a polyline: moveTo starts a subpath, lineTo extends it, markCurve marks the next vertex
 * as a join, finish closes the subpath, close ends the path, detach drops the downstream link.
 */
public abstract class PathSink {
    public abstract void moveTo(double x, double y);

    public abstract void lineTo(double x, double y);

    public abstract void markCurve();

    public abstract void finish();

    public abstract void close();

    public abstract void detach();
}
