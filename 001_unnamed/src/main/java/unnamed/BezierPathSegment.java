/*
 * Builds an android Path for a point keyframe of a Lottie composition, from its start point to its
 * end point. The constructor copies the values, easing and frame range from the given keyframe,
 * keeps that keyframe as source for its control points, and builds the path at once. path stays
 * null when either point is missing or both are equal.
 */
package unnamed;

import android.graphics.Path;
import android.graphics.PointF;

import com.airbnb.lottie.LottieComposition;

public final class BezierPathSegment extends Keyframe<PointF> {
    public final Keyframe<PointF> source;
    public Path path;

    public BezierPathSegment(LottieComposition composition, Keyframe<PointF> keyframe) {
        super(composition, keyframe.startValue, keyframe.endValue,
                keyframe.interpolator, keyframe.xInterpolator, keyframe.yInterpolator,
                keyframe.startFrame, keyframe.endFrame);
        this.source = keyframe;
        this.buildPath();
    }

    public final void buildPath() {
        PointF start = this.startValue;
        PointF end = this.endValue;
        // Equal points mean a zero-length segment, which gets no path.
        boolean isZeroLength = end != null && start != null &&
                start.equals(end.x, end.y);
        if (start == null || end == null || isZeroLength) return;

        PointF p0 = start;
        PointF p3 = end;
        // Control points are offsets from their own endpoint: start (0,0), end (10,0), c1 (2,3)
        // and c2 (-2,3) give a cubic through controls (2,3) and (8,3).
        PointF c1 = this.source.pathControl1;
        PointF c2 = this.source.pathControl2;

        Path result = new Path();
        result.moveTo(p0.x, p0.y);

        // Straight line unless both control points exist and at least one is non-zero
        if (c1 == null || c2 == null ||
                (!(c1.length() != 0.0f) && !(c2.length() != 0.0f)))
            result.lineTo(p3.x, p3.y);
        else
            result.cubicTo(p0.x + c1.x, p0.y + c1.y,
                    p3.x + c2.x, p3.y + c2.y,
                    p3.x, p3.y);

        // Set only on success, so an early return leaves any earlier path in place.
        this.path = result;
    }
}
