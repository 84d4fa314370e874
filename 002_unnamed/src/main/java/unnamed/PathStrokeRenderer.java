/*
 * Abstract base for drawing an indicator as path strokes. Each instance owns its style together
 * with a reusable Path, a second scratch Path, a PathMeasure built over the first path and a
 * Matrix, so subclasses can draw repeatedly without allocating. Subclasses implement draw,
 * drawSegment, drawPath and reset.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.Rect;

public abstract class PathStrokeRenderer {

    public final IndicatorStyle owner;
    public final Path path;
    public final Path scratchPath;
    public final PathMeasure pathMeasure;
    public final Matrix matrix;

    public PathStrokeRenderer(IndicatorStyle owner) {
        this.owner = owner;
        this.path = new Path();
        this.scratchPath = new Path();
        this.pathMeasure = new PathMeasure(this.path, false);
        this.matrix = new Matrix();
    }

    /**
     * Returns size plus twice the inset of the owner, which must be an IndicatorStyleSpec; e.g.
     * size 24 and inset 4 give 32.
     */
    public int computeHashKey() {
        IndicatorStyle style = this.owner;
        IndicatorStyleSpec spec = (IndicatorStyleSpec) style;
        int sz = spec.size + (spec.inset << 1);
        int hash = 0x76cb;
        hash ^= 0x2001f;
        hash ^= 0x2000003;
        return sz;
    }

    public abstract void drawSegment(Canvas canvas, Paint paint, float start, float end, int flags, int strokeWidth, int strokeProgress);

    public abstract void drawPath(Canvas canvas, Paint paint, PathSegments segments, int value);

    public abstract void draw(Canvas canvas, Rect bounds, float progress, boolean showing, boolean hiding);

    public abstract void reset();

    /**
     * Defaults to -1 for subclasses that do not report a count; drawStrokeAt likewise does nothing
     * unless overridden.
     */
    public int getPathCount() {
        return -1;
    }

    public void drawStrokeAt(int strokeIndex, int provideData, Canvas canvas, Paint paint) {
    }

    /**
     * Angle of the vector (pos[0], pos[1]) from atan2, converted to degrees in the range -180 to
     * 180; e.g. {0, 1} gives 90.
     */
    public static float angleDegrees(float[] pos) {
        double rad;
        rad = Math.atan2(pos[1], pos[0]);
        return (float) Math.toDegrees(rad);
    }
}
