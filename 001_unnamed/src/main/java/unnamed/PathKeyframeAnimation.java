/*
 * Keyframe animation over ShapePathData values that produces a Path. createAnimation wraps the
 * stored keyframe list in a ShapeMorphAnimator.
 */
package unnamed;

import android.graphics.Path;

import java.util.List;

public final class PathKeyframeAnimation extends KeyframeAnimationBase<ShapePathData, Path> {
    @Override // unnamed.KeyframeAnimationBase
    public final cwd<ShapePathData, Path> createAnimation() {
        return new ShapeMorphAnimator(this.keyframes);
    }

    public PathKeyframeAnimation(List list) {
        super(list);
    }
}
