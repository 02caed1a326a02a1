/*
 * Builds the outline of a stroke of fixed width, seen through a 2x2 linear transform, from moveTo
 * and lineTo input, and sends it to a downstream consumer. configure must run first: it stores the
 * matrix, its row norms and determinant, and a pen polygon of transformed circle offsets. Each
 * segment emits its positive offset side at once and queues its negative side; closeOutline (open
 * subpath, with caps) or finish (closed subpath) then replays the queue backwards, so the outline
 * goes out along one side and returns along the other. Joins are miter, pen-polygon arc or none,
 * chosen by joinType and markCurve flags.
 */
package app.path.stroke;

import app.path.geom.Matrix2D;

public class PenOutlineStroker extends PathConsumer {
    private double firstX;
    private double firstY;
    private double curX;
    private double curY;
    private double firstOffX;
    private double firstOffY;
    private double prevOffX;
    private double prevOffY;
    private double prevX;
    private double prevY;
    /**
     * normA, normB and dotAB are the squared lengths and dot product of the rows (m00,m01) and
     * (m10,m11), set in configure and used by the general branch of computeOffset.
     */
    private double normA;
    private double normB;
    private double dotAB;
    private double det;
    private PathConsumer downstream;
    private int capType;
    private int joinType;
    private double mat00;
    private double mat01;
    private double mat10;
    private double mat11;
    private double halfWidth;
    /**
     * halfWidth times mat00, the offset length used when the matrix is a uniform positive scale.
     */
    private double halfWidthScaled;
    /**
     * Pen polygon vertex count, (int)(π·width) of the untransformed width: width 3 gives 9, and a
     * width below about 0.32 gives 0, so arc joins and round caps then add no points.
     */
    private int segmentCount;
    /**
     * offsetX/offsetY hold pen vertices as offsets from a center; sideFlags and pointBuffer are
     * scratch for computeArcPoints and are allocated together with them.
     */
    private double[] offsetX;
    private double[] offsetY;
    private boolean[] sideFlags;
    private double[] pointBuffer;
    private double toleranceSq;
    /**
     * 0 after moveTo or close, 1 once a segment has been stroked, 2 after configure or finish;
     * only 1 makes moveTo and close add caps.
     */
    private int state;
    /**
     * Count of doubles in queue, two per point, all on the negative side and waiting for the
     * reverse replay.
     */
    private int queueSize;
    private boolean started;
    /**
     * Set when a lineTo returns to the subpath start; that point is held in savedX/savedY with its
     * corner flag in savedCorner, dropped by finish and stroked by any other call.
     */
    private boolean hasPending;
    private boolean savedCorner;
    /**
     * Start point of the current subpath, set by moveTo.
     */
    private double savedX;
    private double savedY;
    private double[] tmpOffset = new double[2];
    private double[] queue = new double[100];
    private double[] tmpPoint = new double[2];
    /**
     * Set by markCurve and cleared once the next segment or subpath end consumes it, so it affects
     * the join at a single vertex.
     */
    private boolean cornerPending = false;

    private void emitLineTo(double x, double y) {
        downstream.lineTo(x, y);
    }

    /**
     * Negative-side points go to the queue for the later reverse replay; the rest go straight
     * downstream.
     */
    private void pushPoint(double x, double y, boolean toQueue) {
        if (toQueue) {
            ensureQueueCapacity(queueSize + 2);
            queue[queueSize++] = x;
            queue[queueSize++] = y;
        } else {
            emitLineTo(x, y);
        }
    }

    private void emitMoveTo(double x, double y) {
        downstream.moveTo(x, y);
    }

    private void ensureQueueCapacity(int required) {
        double[] buf = queue;
        if (buf.length < required) {
            // Grows to the larger of required and 6/5 of the length: 100 doubles needing 102
            // become 120; only the queueSize entries in use are copied.
            double[] grown = new double[Math.max(required, buf.length * 6 / 5)];
            System.arraycopy(queue, 0, grown, 0, queueSize);
            queue = grown;
        }
    }

    /**
     * Ends an open subpath with a cap at the end point, the queued side in reverse, then a cap at
     * the start point, and finishes downstream. capType 1 draws a pen arc from one side to the
     * other, 2 pushes both sides halfWidth past the end, and any other value adds nothing, so the
     * sides meet directly.
     */
    private void closeOutline() {
        int startCap = capType;
        if (startCap != 1) {
            if (startCap == 2) {
                double dx = prevX - curX;
                double dy = prevY - curY;
                double len = transformedLength(dx, dy);
                // len is the segment length mapped back through the inverse matrix, so the square
                // cap extends halfWidth in untransformed units along the segment.
                double scale = halfWidth / len;
                double midX = curX - dx * scale;
                double midY = curY - dy * scale;
                emitLineTo(prevOffX + midX, prevOffY + midY);
                emitLineTo(midX - prevOffX, midY - prevOffY);
            }
        } else {
            addArcJoin(curX, curY, prevOffX, prevOffY, -prevOffX, -prevOffY, 1, false, false, 1000.0);
        }
        // Walking the pairs from last to first traces the negative side from the end back to the
        // start.
        for (int idx = queueSize - 2; idx >= 0; idx -= 2) {
            double[] buf = queue;
            emitLineTo(buf[idx], buf[idx + 1]);
        }
        int endCap = capType;
        if (endCap != 1) {
            if (endCap == 2) {
                // firstX/firstY hold the end of the first segment, so this vector points back
                // along the first segment from its start.
                double dx = firstX - savedX;
                double dy = firstY - savedY;
                double len = transformedLength(dx, dy);
                double scale = halfWidth / len;
                double midX = savedX - dx * scale;
                double midY = savedY - dy * scale;
                emitLineTo(midX - firstOffX, midY - firstOffY);
                emitLineTo(midX + firstOffX, midY + firstOffY);
            }
        } else {
            addArcJoin(savedX, savedY, -firstOffX, -firstOffY, firstOffX, firstOffY, 1, false, false, 1000.0);
        }
        flushDownstream();
        cornerPending = false;
    }

    /**
     * Returns the length of (dx,dy) under the inverse matrix: the numerators give that inverse
     * image turned a quarter turn, which keeps its length.
     */
    private double transformedLength(double dx, double dy) {
        double px = mat00 * dy - mat10 * dx;
        return GeomUtil.length(px / det, (dy * mat01 - dx * mat11) / det);
    }

    /**
     * Outlines the segment from the current point to (x,y). The first one opens the outline with a
     * moveTo; later ones first add a join at the current point. Then the positive side's two ends
     * are emitted, the negative side's ends are queued, and (x,y) becomes the current point.
     */
    private void strokeSegment(double x, double y, boolean isCorner) {
        computeOffset(curX, curY, x, y, tmpOffset);
        double[] offset = tmpOffset;
        double offX = offset[0];
        double offY = offset[1];
        if (!started) {
            emitMoveTo(curX + offX, curY + offY);
            // Kept for the start cap in closeOutline and the closing join in finish.
            firstX = x;
            firstY = y;
            firstOffX = offX;
            firstOffY = offY;
            started = true;
        } else {
            boolean leftTurn = turnsLeft(prevX, prevY, curX, curY, x, y);
            if (isCorner) {
                int jt = joinType;
                if (jt == 0) {
                    addMiterJoin(prevX, prevY, curX, curY, x, y, prevOffX, prevOffY, offX, offY, leftTurn);
                } else if (jt == 1) {
                    addArcJoin(curX, curY, prevOffX, prevOffY, offX, offY, 0, false, leftTurn, 1000.0);
                }
            } else {
                // Unflagged vertices get an arc only when the two offsets differ by about 31623
                // units or more (squared 1E09), so most smooth joins add nothing; flagged corners
                // use tolerance 1000, about 31.6 units.
                addArcJoin(curX, curY, prevOffX, prevOffY, offX, offY, 0, false, leftTurn, 1E09);
            }
            // The corner point goes on the side opposite the join: queued when the join is on the
            // positive side, emitted when a left turn puts the join on the negative side.
            pushPoint(curX, curY, !leftTurn);
        }
        pushPoint(curX + offX, curY + offY, false);
        pushPoint(x + offX, y + offY, false);
        pushPoint(curX - offX, curY - offY, true);
        pushPoint(x - offX, y - offY, true);
        prevOffX = offX;
        prevOffY = offY;
        prevX = curX;
        prevY = curY;
        curX = x;
        curY = y;
        state = 1;
    }

    /**
     * Writes the offset from the centerline to the positive side, along (dy,-dx). Uniform scale
     * example: mat00 = mat11 = 2 and halfWidth 1 give halfWidthScaled 2; segment (0,0)->(3,4) has
     * length 5 and offset (1.6,-1.2). A zero-length segment gets (0,0) in that branch.
     */
    private void computeOffset(double x0, double y0, double x1, double y1, double[] out) {
        double dx = x1 - x0;
        double dy = y1 - y0;
        double offY = 0.0;
        double offX;
        if (mat00 > 0.0 && mat00 == mat11 && mat01 == 0.0 && mat10 == 0.0) {
            double len = GeomUtil.length(dx, dy);
            if (len == 0.0) {
                offX = 0.0;
            } else {
                double hw = halfWidthScaled;
                offX = dy * hw / len;
                offY = -(dx * hw) / len;
            }
        } else {
            double sign = det > 0.0 ? 1.0 : -1.0;
            double len = GeomUtil.length(mat00 * dy - mat10 * dx, mat01 * dy - mat11 * dx);
            double scale = sign * halfWidth / len;
            offY = (dy * dotAB - dx * normB) * scale;
            offX = (normA * dy - dx * dotAB) * scale;
        }
        out[0] = offX;
        out[1] = offY;
    }

    /**
     * Writes, as x,y pairs in out, the pen vertices around (x,y) that lie on the other side of the
     * line (x2,y2)-(x3,y3) from a reference side, and returns the pair count. The reference is the
     * center's side when sideMode is 0, left when 1, and not-left for any other value.
     */
    private int computeArcPoints(double x, double y, double x2, double y2, double x3, double y3, int sideMode, boolean reversed, double[] out) {
        int step = 1;
        boolean startLeft = sideMode != 0 ? sideMode == 1 : isLeftOfLine(x, y, x2, y2, x3, y3);
        for (int idx = 0; idx < segmentCount; idx++) {
            if (isLeftOfLine(x + offsetX[idx], y + offsetY[idx], x2, y2, x3, y3) != startLeft) {
                sideFlags[idx] = true;
            } else {
                sideFlags[idx] = false;
            }
        }
        // entryIdx is a flagged vertex whose predecessor is unflagged and exitIdx one whose
        // successor is unflagged, wrapping around the polygon. If every vertex or none is flagged,
        // one stays -1 and the result is 0.
        int idx = 0;
        int exitIdx = -1;
        int entryIdx = -1;
        int count;
        while (true) {
            count = segmentCount;
            if (idx >= count) {
                break;
            }
            boolean[] flags = sideFlags;
            if (flags[idx]) {
                if (!flags[(idx + count - 1) % count]) {
                    entryIdx = idx;
                }
                if (!sideFlags[(idx + 1) % segmentCount]) {
                    exitIdx = idx;
                }
            }
            idx++;
        }
        // A run that wraps, such as flags at 7, 0 and 1 of 8, gives entry 7 and exit 1; exit
        // becomes 9 so the walk steps up and takes each index modulo segmentCount.
        if (exitIdx < entryIdx) {
            exitIdx += count;
        }
        int outLen;
        if (entryIdx != -1 && exitIdx != -1) {
            double ax = x + offsetX[entryIdx] - x2;
            double ay = y + offsetY[entryIdx] - y2;
            double bx = x + offsetX[entryIdx] - x3;
            double by = y + offsetY[entryIdx] - y3;
            int pickExit;
            // The walk starts at whichever end of the run is nearer (x2,y2), so points run from
            // the first offset point toward the second; starting at the exit steps down with -1.
            if (ax * ax + ay * ay > bx * bx + by * by) {
                pickExit = 1;
            } else {
                pickExit = 0;
            }
            int cur;
            if (pickExit != 0) {
                cur = exitIdx;
            } else {
                cur = entryIdx;
            }
            if (pickExit != 0) {
                step = -1;
            }
            outLen = 0;
            while (true) {
                int seg = cur % segmentCount;
                double px = x + offsetX[seg];
                double py = y + offsetY[seg];
                out[outLen++] = px;
                out[outLen++] = py;
                if (cur == (pickExit != 0 ? entryIdx : exitIdx)) {
                    break;
                }
                cur += step;
            }
        } else {
            outLen = 0;
        }
        return outLen / 2;
    }

    /**
     * Adds the miter tip where the two offset edges meet, or nothing when the offsets are equal,
     * either segment has zero length, or the tip is too far out, which leaves a bevel. A left turn
     * flips both offsets, so the tip lands on the negative side and is queued.
     */
    private void addMiterJoin(double px, double py, double cx, double cy, double nx, double ny, double pox, double poy, double ox, double oy, boolean leftTurn) {
        if (ox == pox && oy == poy) {
            return;
        }
        if (px == cx && py == cy) {
            return;
        }
        if (cx == nx && cy == ny) {
            return;
        }
        if (leftTurn) {
            pox = -pox;
            poy = -poy;
            ox = -ox;
            oy = -oy;
        }
        intersectLines(px + pox, py + poy, cx + pox, cy + poy, cx + ox, cy + oy, nx + ox, ny + oy, tmpPoint);
        double[] hit = tmpPoint;
        double dx = hit[0] - cx;
        double dy = hit[1] - cy;
        // This is the tip vector through the inverse matrix, times det and turned a quarter turn;
        // against toleranceSq = (miterLimit·halfWidth·det)², the tip stays only when its
        // untransformed distance from the corner is under miterLimit·halfWidth, e.g. within 4
        // units for limit 4 and width 2.
        double mappedX = mat00 * dy - mat10 * dx;
        double mappedY = dy * mat01 - dx * mat11;
        if (mappedX * mappedX + mappedY * mappedY < toleranceSq) {
            pushPoint(hit[0], hit[1], leftTurn);
        }
    }

    /**
     * Fills a join with pen vertices around (cx,cy) between the two offset points. It adds nothing
     * when either offset is zero or the offsets are closer than the square root of tolSq. leftTurn
     * flips to the negative side and sends the points to the queue.
     */
    private void addArcJoin(double cx, double cy, double pox, double poy, double ox, double oy, int sideMode, boolean reversed, boolean leftTurn, double tolSq) {
        if (pox == 0.0 && poy == 0.0 || ox == 0.0 && oy == 0.0) {
            return;
        }
        double dx = pox - ox;
        double dy = poy - oy;
        if (dx * dx + dy * dy < tolSq) {
            return;
        }
        if (leftTurn) {
            pox = -pox;
            poy = -poy;
            ox = -ox;
            oy = -oy;
        }
        double x0 = cx + pox;
        double y0 = cy + poy;
        double x1 = cx + ox;
        double y1 = cy + oy;
        int count = computeArcPoints(cx, cy, x0, y0, x1, y1, sideMode, reversed, pointBuffer);
        for (int j = 0; j < count; j++) {
            double[] pts = pointBuffer;
            int idx = j * 2;
            pushPoint(pts[idx], pts[idx + 1], leftTurn);
        }
    }

    private void flushDownstream() {
        downstream.finish();
    }

    public void setDownstream(PathConsumer downstream) {
        this.downstream = downstream;
    }

    public void configure(double width, int capType, int joinType, double miterLimit, Matrix2D matrix) {
        double halfW = width / 2.0;
        this.halfWidth = halfW;
        double m00 = matrix.m00;
        halfWidthScaled = m00 * halfW;
        this.capType = capType;
        this.joinType = joinType;
        mat00 = m00;
        double m01 = matrix.m01;
        mat01 = m01;
        double m10 = matrix.m10;
        mat10 = m10;
        double m11 = matrix.m11;
        mat11 = m11;
        normA = m00 * m00 + m01 * m01;
        normB = m10 * m10 + m11 * m11;
        dotAB = m00 * m10 + m01 * m11;
        double determinant = det = m00 * m11 - m01 * m10;
        // For other join types toleranceSq keeps its earlier value; it is only read by
        // addMiterJoin, which runs only for joinType 0.
        if (joinType == 0) {
            double sq = miterLimit * halfW * determinant;
            toleranceSq = sq * sq;
        }
        int count = segmentCount = (int) (Math.PI * width);
        // Arrays are replaced only when too small, so a narrower later stroke reuses larger arrays
        // and reads only the first segmentCount entries.
        if (offsetX == null || offsetX.length < count) {
            int k = segmentCount;
            offsetX = new double[k];
            offsetY = new double[k];
            sideFlags = new boolean[k];
            pointBuffer = new double[k * 2];
        }
        int idx = 0;
        while (true) {
            int n = segmentCount;
            if (idx >= n) {
                break;
            }
            // Vertex idx is the point at angle 2π·idx/n on a circle of radius halfW, mapped
            // through the matrix; width 2 gives 6 vertices 60 degrees apart.
            double angle = 2 * Math.PI * idx / n;
            double cos = Math.cos(angle);
            double sin = Math.sin(angle);
            offsetX[idx] = (mat00 * cos + mat01 * sin) * halfW;
            offsetY[idx] = (mat10 * cos + mat11 * sin) * halfW;
            idx++;
        }
        // Clears the queue and per-subpath flags, so a stroker can be configured again between
        // paths.
        state = 2;
        queueSize = 0;
        started = false;
        hasPending = false;
    }

    /**
     * Closes the subpath with a segment from the current point back to the start, joins at both
     * ends, then the queued side reversed. A point held at the start is dropped, because the
     * closing segment reaches it. A subpath with no segment has no outline.
     */
    @Override
    public void finish() {
        if (hasPending) {
            hasPending = false;
        }
        if (!started) {
            return;
        }
        // Offset of the closing segment from the current point back to the subpath start; the join
        // at the current point follows the same corner rules as strokeSegment.
        computeOffset(curX, curY, savedX, savedY, tmpOffset);
        double[] offset = tmpOffset;
        double offX = offset[0];
        double offY = offset[1];
        boolean leftTurn = turnsLeft(prevX, prevY, curX, curY, savedX, savedY);
        if (cornerPending) {
            int jt = joinType;
            if (jt == 0) {
                addMiterJoin(prevX, prevY, curX, curY, savedX, savedY, prevOffX, prevOffY, offX, offY, leftTurn);
            } else if (jt == 1) {
                addArcJoin(curX, curY, prevOffX, prevOffY, offX, offY, 0, false, leftTurn, 1000.0);
            }
        } else {
            addArcJoin(curX, curY, prevOffX, prevOffY, offX, offY, 0, false, leftTurn, 1E09);
        }
        emitLineTo(curX + offX, curY + offY);
        emitLineTo(savedX + offX, savedY + offY);
        // The turn from the closing segment into the first segment picks the join side: a right
        // turn joins on the positive side before the crossing below, a left turn on the negative
        // side after it.
        boolean closeLeft = turnsLeft(curX, curY, savedX, savedY, firstX, firstY);
        if (!closeLeft) {
            int jt = joinType;
            if (jt == 0) {
                addMiterJoin(curX, curY, savedX, savedY, firstX, firstY, offX, offY, firstOffX, firstOffY, false);
            } else if (jt == 1) {
                addArcJoin(savedX, savedY, offX, offY, firstOffX, firstOffY, 0, false, false, 1000.0);
            }
        }
        // These two points cross from the positive to the negative side at the start point, using
        // the first segment's offset.
        emitLineTo(savedX + firstOffX, savedY + firstOffY);
        emitLineTo(savedX - firstOffX, savedY - firstOffY);
        if (closeLeft) {
            int jt = joinType;
            if (jt == 0) {
                addMiterJoin(curX, curY, savedX, savedY, firstX, firstY, -offX, -offY, -firstOffX, -firstOffY, false);
            } else if (jt == 1) {
                addArcJoin(savedX, savedY, -offX, -offY, -firstOffX, -firstOffY, 0, true, false, 1000.0);
            }
        }
        emitLineTo(savedX - offX, savedY - offY);
        emitLineTo(curX - offX, curY - offY);
        // Replaying the queue walks the negative side back from the last stroked segment, ending
        // at the first segment's negative start point.
        for (int i = queueSize - 2; i >= 0; i -= 2) {
            double[] buf = queue;
            emitLineTo(buf[i], buf[i + 1]);
        }
        cornerPending = false;
        state = 2;
        flushDownstream();
    }

    @Override
    public void detach() {
        downstream = null;
    }

    /**
     * Strokes a held point, caps an open subpath, then closes downstream; state 0 means a later
     * close or moveTo adds no caps until a new segment is stroked.
     */
    @Override
    public void close() {
        if (hasPending) {
            strokeSegment(savedX, savedY, savedCorner);
            hasPending = false;
        }
        if (state == 1) {
            closeOutline();
        }
        downstream.close();
        cornerPending = false;
        state = 0;
    }

    @Override
    public void markCurve() {
        cornerPending = true;
    }

    /**
     * Points nearly equal to the current point are skipped. A point back at the subpath start is
     * held, not stroked, so finish can drop it. Any later lineTo first strokes the held segment,
     * unless it repeats the held point, which is skipped.
     */
    @Override
    public void lineTo(double x, double y) {
        if (hasPending) {
            if (GeomUtil.nearlyEqual(x, savedX) && GeomUtil.nearlyEqual(y, savedY)) {
                return;
            }
            strokeSegment(savedX, savedY, savedCorner);
            hasPending = false;
        } else {
            if (GeomUtil.nearlyEqual(x, curX) && GeomUtil.nearlyEqual(y, curY)) {
                return;
            }
            if (GeomUtil.nearlyEqual(x, savedX) && GeomUtil.nearlyEqual(y, savedY)) {
                hasPending = true;
                savedCorner = cornerPending;
                cornerPending = false;
                return;
            }
        }
        strokeSegment(x, y, cornerPending);
        cornerPending = false;
    }

    /**
     * Flushes a held point and caps the previous subpath if it had segments, then starts a new
     * subpath at (x,y) with an empty queue.
     */
    @Override
    public void moveTo(double x, double y) {
        if (hasPending) {
            strokeSegment(savedX, savedY, savedCorner);
            hasPending = false;
        }
        if (state == 1) {
            closeOutline();
        }
        curX = x;
        savedX = x;
        curY = y;
        savedY = y;
        queueSize = 0;
        started = false;
        cornerPending = false;
        state = 0;
    }

    /**
     * True when the cross product of (p1−p0) and (p2−p1) is negative: (0,0),(1,0),(1,−1) gives −1
     * < 0, true, while ending at (1,1) gives false.
     */
    private static boolean turnsLeft(double x0, double y0, double x1, double y1, double x2, double y2) {
        return (x1 - x0) * (y2 - y1) < (y1 - y0) * (x2 - x1);
    }

    /**
     * True when (x,y) gives a positive value in the equation of the line through (x0,y0) and
     * (x1,y1); points on the line give false.
     */
    private boolean isLeftOfLine(double x, double y, double x0, double y0, double x1, double y1) {
        return 0.0 < (y0 - y1) * x + (x1 - x0) * y + (x0 * y1 - x1 * y0);
    }

    /**
     * Writes the intersection of line p1p2 with line p3p4 to out; parallel lines (denominator 0)
     * yield p1. Example: (0,0),(1,0) with (2,−1),(2,1) gives denom 2, num 4, result (2,0).
     */
    private static void intersectLines(double x1, double y1, double x2, double y2, double x3, double y3, double x4, double y4, double[] out) {
        double dx1 = x2 - x1;
        double dy1 = y2 - y1;
        double dy2 = y4 - y3;
        double denom = dx1 * dy2 - (x4 - x3) * dy1;
        if (denom == 0.0) {
            out[0] = x1;
            out[1] = y1;
        } else {
            double num = (y1 - y3) * x4 - dy2 * x1 + (y4 - y1) * x3;
            out[0] = dx1 * num / denom + x1;
            out[1] = y1 + num * dy1 / denom;
        }
    }
}
