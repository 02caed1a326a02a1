package app.path.stroke;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.path.geom.Matrix2D;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;

/** The path pipeline's public jobs: transform, dash, stroke to an outline, and fill covered spans. */
public class PathStrokingTest {

    /** The end of a pipeline: writes down what reaches it, one word per call. */
    static class Recorder extends PathConsumer {
        final List<String> events = new ArrayList<>();
        public void moveTo(double x, double y) { events.add(String.format("M%.2f,%.2f", x, y)); }
        public void lineTo(double x, double y) { events.add(String.format("L%.2f,%.2f", x, y)); }
        public void closePath() { events.add("Z"); }
        public void endPath() { events.add("E"); }
    }

    static Matrix2D matrix(double m00, double m01, double m10, double m11, double tx, double ty) {
        Matrix2D m = new Matrix2D();
        m.m00 = m00;
        m.m01 = m01;
        m.m10 = m10;
        m.m11 = m11;
        m.tx = tx;
        m.ty = ty;
        return m;
    }

    static final Matrix2D IDENTITY = matrix(1, 0, 0, 1, 0, 0);

    static String path(String events) {
        return "[" + events + "]";
    }

    @Test
    public void aSegmentThroughTheTransformSinkArrivesTransformed() {
        Recorder out = new Recorder();
        AffineTransformSink sink = new AffineTransformSink();
        sink.setDownstream(out);
        sink.setTransform(matrix(2, 1, 0, 3, 10, 20));
        sink.moveTo(1, 1);
        sink.lineTo(2, 2);
        sink.finish();
        sink.close();
        assertEquals(path("M13.00,23.00, L16.00,26.00, Z, E"), out.events.toString());
    }

    @Test
    public void aDashPatternCutsEachSubpathIntoItsDashesAndGaps() {
        Recorder out = new Recorder();
        DashStroker dasher = new DashStroker();
        dasher.setNext(out);
        dasher.setDashPattern(new double[] {10, 5}, 0, IDENTITY);
        dasher.moveTo(0, 0);
        dasher.lineTo(30, 0);
        // The next subpath starts the pattern again; closing it carries on into its first dash.
        dasher.moveTo(0, 10);
        dasher.lineTo(12, 10);
        dasher.closePath();
        dasher.endPath();
        assertEquals(path("M0.00,0.00, L10.00,0.00, M15.00,0.00, L25.00,0.00, M30.00,0.00, L30.00,0.00, "
                + "M0.00,10.00, L10.00,10.00, M12.00,10.00, M9.00,10.00, L0.00,10.00, L10.00,10.00, E"), out.events.toString());

        // A phase of 12 starts 2 units into the gap.
        out.events.clear();
        dasher.setDashPattern(new double[] {10, 5}, 12, IDENTITY);
        dasher.moveTo(0, 0);
        dasher.lineTo(20, 0);
        assertEquals(path("M0.00,0.00, M3.00,0.00, L13.00,0.00, M18.00,0.00, L20.00,0.00"), out.events.toString());

        // Under a sheared, stretched matrix the pattern is measured in the path's own units: 10 units are 20 here.
        out.events.clear();
        dasher.setDashPattern(new double[] {10, 5}, 0, matrix(2, 1, 0, 1, 0, 0));
        dasher.moveTo(0, 0);
        dasher.lineTo(40, 0);
        assertEquals(path("M0.00,0.00, L20.00,0.00, M30.00,0.00, L40.00,0.00"), out.events.toString());
    }

    @Test(expected = IllegalArgumentException.class)
    public void aNegativeDashPhaseIsRefused() {
        new DashStroker().setDashPattern(new double[] {10, 5}, -1, IDENTITY);
    }

    @Test
    public void aStrokedPolylineBecomesOneClosedOutlineWithItsCapsAndJoins() {
        Recorder out = new Recorder();
        PenOutlineStroker stroker = new PenOutlineStroker();
        stroker.setDownstream(out);
        // Butt caps: the rectangle around the segment.
        stroker.configure(2, 0, 0, 10, IDENTITY);
        stroker.moveTo(0, 0);
        stroker.lineTo(10, 0);
        stroker.close();
        assertEquals(path("M0.00,-1.00, L0.00,-1.00, L10.00,-1.00, L10.00,1.00, L0.00,1.00, Z, E"), out.events.toString());

        // Square caps reach half the width past each end; the marked corner gets its miter tip (11,-1).
        out.events.clear();
        stroker.configure(2, 2, 0, 10, IDENTITY);
        stroker.moveTo(0, 0);
        stroker.lineTo(10, 0);
        stroker.markCurve();
        stroker.lineTo(10, 10);
        stroker.close();
        assertEquals(path("M0.00,-1.00, L0.00,-1.00, L10.00,-1.00, L11.00,-1.00, L11.00,0.00, L11.00,10.00, L11.00,11.00, "
                + "L9.00,11.00, L9.00,10.00, L9.00,0.00, L10.00,0.00, L10.00,1.00, L0.00,1.00, L-1.00,1.00, L-1.00,-1.00, Z, E"),
                out.events.toString());

        // Round caps: every outline point is half the width from the segment, and the caps reach its ends' far side.
        out.events.clear();
        stroker.configure(40, 1, 1, 10, IDENTITY);
        stroker.moveTo(0, 0);
        stroker.lineTo(100, 0);
        stroker.close();
        assertTrue(out.events.contains("L120.00,0.00"));
        for (String e : out.events) {
            if (e.startsWith("L")) {
                String[] xy = e.substring(1).split(",");
                double x = Double.parseDouble(xy[0]), y = Double.parseDouble(xy[1]);
                double dx = x < 0 ? x : x > 100 ? x - 100 : 0;
                assertEquals(e, 20, Math.hypot(dx, y), 0.02);
            }
        }

        // A subpath closed with no segment has no outline of its own.
        out.events.clear();
        stroker.configure(2, 2, 0, 10, IDENTITY);
        stroker.moveTo(0, 0);
        stroker.lineTo(10, 0);
        stroker.moveTo(20, 20);
        stroker.finish();
        stroker.close();
        assertEquals(path("M0.00,-1.00, L0.00,-1.00, L10.00,-1.00, L11.00,-1.00, L11.00,1.00, L10.00,1.00, L0.00,1.00, "
                + "L-1.00,1.00, L-1.00,-1.00, Z, E"), out.events.toString());
    }

    /** Two rows of four pixels: row 0 covers columns 1 (fully) and 2 (half), row 1 all four. */
    static final int[] COVERAGE = new int[256];
    static {
        for (int i = 0; i < 256; i++) {
            COVERAGE[i] = i == 255 ? 256 : i;
        }
    }

    static void fill(Object raster, int format, int r, int g, int b) {
        byte[] mask = {0, (byte) 255, (byte) 128, 0, (byte) 255, (byte) 255, (byte) 255, (byte) 255};
        PixelBlender.compositeRaster(raster, format, 0, 4, 1, mask, 0, 4, 2, new int[] {1, 0}, new int[] {2, 3},
                new int[] {0, 4}, 1, r, g, b, 255, COVERAGE);
    }

    @Test
    public void compositeRasterFillsTheCoveredSpansWithTheColourMixedByCoverage() {
        int[] argb = new int[8];
        java.util.Arrays.fill(argb, 0xFF000000);
        fill(argb, 1, 200, 100, 50);
        int solid = 0xFFC86432;
        assertArrayEquals(new int[] {0xFF000000, solid, 0xFF643219, 0xFF000000, solid, solid, solid, solid}, argb);

        int[] translucent = new int[8];
        fill(translucent, 2, 200, 100, 50);
        assertArrayEquals(new int[] {0, solid, 0x7FC76331, 0, solid, solid, solid, solid}, translucent);

        short[] rgb565 = new short[8];
        fill(rgb565, 8, 31, 63, 31);
        short white = (short) 0xFFFF;
        assertArrayEquals(new short[] {0, white, (short) 0x8410, 0, white, white, white, white}, rgb565);

        byte[] gray = new byte[8];
        fill(gray, 10, 200, 100, 50);
        byte luma = (byte) 125;
        assertArrayEquals(new byte[] {0, luma, (byte) 63, 0, luma, luma, luma, luma}, gray);

        // A colour given per pixel: opaque white stays white on a gray raster.
        byte[] pixel = new byte[1];
        PixelBlender.compositeRasterColor(pixel, 10, 0, 1, 1, new byte[] {(byte) 255}, 0, 1, 1, new int[] {0}, new int[] {0},
                new int[] {0}, 1, new int[] {0xFFFFFFFF}, 0, 1, COVERAGE);
        assertEquals((byte) 255, pixel[0]);
    }

    @Test
    public void fullTilesAreFilledWithTheColourRowByRow() {
        // Tiles four pixels wide and two tall, one gray pixel each: 8 by 4 pixels cover two rows of two.
        byte[] tiles = new byte[4];
        PixelBlender.paintTile(new TileGrid(2, 1), tiles, 10, 0, 2, 1, 2, 2, 0, 0, 8, 4, 255, 255, 255);
        assertArrayEquals(new byte[] {(byte) 255, (byte) 255, (byte) 255, (byte) 255}, tiles);
    }
}
