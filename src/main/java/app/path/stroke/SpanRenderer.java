/*
 * Destination of fixed width and height that fillSpan writes span runs into; the nested type adds
 * a stride and pixel storage.
 */
package app.path.stroke;

public interface SpanRenderer {
    int getWidth();

    int getHeight();

    void fillSpan(int[] spanData, int dstOffset, int x, int y, int len, int dstScanStride, int lineCount);

    interface DataSpanRenderer extends SpanRenderer {
        int getStride();

        Object getPixelData();
    }
}
