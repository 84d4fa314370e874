/*
 * Wraps an Android PathMeasure and copies the stretch of the measured contour between two
 * distances into the Path held by a PathWrapper.
 */
package unnamed;

import android.graphics.Path;
import android.graphics.PathMeasure;

public final class PathSegmentMeasurer {
    public final PathMeasure actual;

    public PathSegmentMeasurer(PathMeasure androidPathMeasure) {
        this.actual = androidPathMeasure;
    }

    public final boolean extractSegment(float startDistance, float stopDistance, PathWrapper pathWrapper) {
        if (pathWrapper instanceof PathWrapper) {
            Path internalPath = pathWrapper.path;
            // Distances are clamped to the contour length and the segment is appended to the
            // wrapper's path, which starts with a moveTo; getSegment returns false for a
            // zero-length segment.
            return this.actual.getSegment(startDistance, stopDistance, internalPath, true);
        } else {
            // Only a null wrapper fails the instanceof test and reaches this branch.
            ThrowUtil.throwUnsupported("Unable to obtain android.graphics.Path");
            return false;
        }
    }
}
