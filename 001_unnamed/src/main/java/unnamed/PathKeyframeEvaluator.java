/*
 * Evaluates a point along a keyframe's Path for progress f. A segment without a path yields its
 * start value. Otherwise a set value callback may supply the point, and when it returns null the
 * path is sampled at fraction f of its measured length.
 */
package unnamed;

import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.PointF;

import java.util.ArrayList;

public final class PathKeyframeEvaluator extends KeyframeAnimator {
    public BezierPathSegment lastKeyframe;
    public final PathMeasure pathMeasure;
    public final float[] pathPosition;
    /**
     * Returned from every path sample and overwritten by the next, so a caller that keeps a point
     * must copy it.
     */
    public final PointF pointResult;

    public PathKeyframeEvaluator(ArrayList arrayList) {
        super(arrayList);
        this.pointResult = new PointF();
        this.pathPosition = new float[2];
        this.pathMeasure = new PathMeasure();
    }

    @Override // unnamed.KeyframeAnimator
    public final Object getValue(AnimKeyframe keyframe, float f) {
        BezierPathSegment bezierPathSegment = (BezierPathSegment) keyframe;
        Path path = bezierPathSegment.path;
        if (path == null) {
            return (PointF) keyframe.startValue;
        }
        FrameValueCallback<PointF> frameValueCallback = this.valueCallback;
        if (frameValueCallback != null) {
            bezierPathSegment.endFrame.getClass();
            Object obj = bezierPathSegment.startValue;
            Object obj2 = bezierPathSegment.endValue;
            getCurrentKeyframeProgress();
            PointF pointF = (PointF) frameValueCallback.getValue(obj, obj2);
            if (pointF != null) {
                return pointF;
            }
        }
        // PathMeasure is re-bound only when the segment changes, so consecutive frames within one
        // segment reuse the measurement.
        if (this.lastKeyframe != bezierPathSegment) {
            this.pathMeasure.setPath(path, false);
            this.lastKeyframe = bezierPathSegment;
        }
        // For example, a path 200 long at f 0.25 samples the point at distance 50.
        float length2 = this.pathMeasure.getLength() * f;
        this.pathMeasure.getPosTan(length2, this.pathPosition, null);
        float[] fArr = this.pathPosition;
        this.pointResult.set(fArr[0], fArr[1]);
        return this.pointResult;
    }
}
