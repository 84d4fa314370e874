/*
 * Describes one keyframe: start and end values across a frame range inside an
 * AnimationComposition, with either a single interpolator or separate x and y interpolators.
 * Frames are turned into fractions of the composition's frame range. Both fractions are computed
 * lazily and cached, with Float.MIN_VALUE meaning not yet computed. Without a composition the
 * keyframe spans progress 0 to 1.
 */
package unnamed;

import android.graphics.PointF;
import android.view.animation.Interpolator;

import androidx.annotation.NonNull;

public class AnimationKeyframe {
    public final AnimationComposition composition;
    public final Object startValue;
    public Object endValue;
    public final Interpolator startInterpolator;
    public final Interpolator xInterpolator;
    public final Interpolator yInterpolator;
    public final float startFrame;
    /**
     * May be null; the end progress is then taken as 1.
     */
    public Float endFrame;

    public float cachedStartProgressOffset = -3.9876458E06F;
    public float cachedEndProgressOffset = -3.9876458E06F;

    public int startFrameIndex = 784923401;
    public int endFrameIndex = 784923401;
    public float cachedStartProgress = Float.MIN_VALUE;
    public float cachedEndProgress = Float.MIN_VALUE;
    public PointF pathStartPoint = null;
    public PointF pathEndPoint = null;

    /**
     * Uses a single interpolator and leaves the x and y interpolators null.
     */
    public AnimationKeyframe(AnimationComposition composition, Object startValue, Object endValue, Interpolator interpolator, float startFrame, Float endFrame) {
        this.composition = composition;
        this.startValue = startValue;
        this.endValue = endValue;
        this.startInterpolator = interpolator;
        this.xInterpolator = null;
        this.yInterpolator = null;
        this.startFrame = startFrame;
        this.endFrame = endFrame;
    }

    /**
     * The two interpolator parameters become the x and y interpolators. endFrame stays null, so
     * the end progress is always 1.
     */
    public AnimationKeyframe(AnimationComposition composition, Object startValue, Object endValue, Interpolator startInterpolator, Interpolator endInterpolator, float startFrame) {
        this.composition = composition;
        this.startValue = startValue;
        this.endValue = endValue;
        this.startInterpolator = null;
        this.xInterpolator = startInterpolator;
        this.yInterpolator = endInterpolator;
        this.startFrame = startFrame;
        this.endFrame = null;
    }

    public AnimationKeyframe(AnimationComposition composition, Object startValue, Object endValue, Interpolator startInterpolator, Interpolator xInterpolator, Interpolator yInterpolator, float startFrame, Float endFrame) {
        this.composition = composition;
        this.startValue = startValue;
        this.endValue = endValue;
        this.startInterpolator = startInterpolator;
        this.xInterpolator = xInterpolator;
        this.yInterpolator = yInterpolator;
        this.startFrame = startFrame;
        this.endFrame = endFrame;
    }

    /**
     * A constant-value keyframe: with no composition its progress always runs from 0 to 1,
     * whatever the frame fields hold.
     */
    public AnimationKeyframe(Object value) {
        this.composition = null;
        this.startValue = value;
        this.endValue = value;
        this.startInterpolator = null;
        this.xInterpolator = null;
        this.yInterpolator = null;
        this.startFrame = Float.MIN_VALUE;
        this.endFrame = Float.MAX_VALUE;
    }

    @NonNull
    @Override
    public String toString() {
        final var sb = new StringBuilder("Keyframe{");
        sb.append("startValue=").append(startValue);
        sb.append(", endValue=").append(endValue);
        sb.append(", startFrame=").append(startFrame);
        sb.append(", endFrame=").append(endFrame);
        // Only the single interpolator is printed; the x and y interpolators are left out.
        sb.append(", interpolator=").append(startInterpolator);
        sb.append('}');
        return sb.toString();
    }

    /**
     * With a composition spanning frames 0 to 100, startFrame 25 and endFrame 75, the result is
     * 50/100 + 0.25 = 0.75. A composition with equal start and end frames gives Infinity or NaN
     * rather than an exception, and that value is then cached.
     */
    public final float getEndProgress() {
        final var composition = this.composition;
        if (composition == null) {
            return 1.0F;
        } else {
            float progress = this.cachedEndProgress;
            if (progress == Float.MIN_VALUE) {
                if (this.endFrame == null) {
                    progress = 1.0F;
                    this.cachedEndProgress = 1.0F;
                } else {
                    // Going through getStartProgress fills that cache as well, so the two stay
                    // consistent.
                    float startProgress = this.getStartProgress();
                    progress = (this.endFrame - this.startFrame) / (composition.endFrame - composition.startFrame) + startProgress;
                    this.cachedEndProgress = progress;
                }
            }

            return progress;
        }
    }

    /**
     * For frames 0 to 100 and startFrame 25, the result is (25 - 0) / 100 = 0.25, which is cached
     * after the first call.
     */
    public final float getStartProgress() {
        AnimationComposition composition = this.composition;
        if (composition == null) {
            return 0.0F;
        } else {
            float progress = this.cachedStartProgress;
            if (progress == Float.MIN_VALUE) {
                float compositionStart = composition.startFrame;
                progress = (this.startFrame - compositionStart) / (composition.endFrame - compositionStart);
                this.cachedStartProgress = progress;
            }

            return progress;
        }
    }

    public final boolean hasDefaultInterpolation() {
        // True only when none of the three interpolators is set.
        return this.startInterpolator == null && this.xInterpolator == null && this.yInterpolator == null;
    }
}
