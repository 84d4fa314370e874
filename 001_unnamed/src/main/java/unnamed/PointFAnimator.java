/*
 * Joins two float keyframe animations into one PointF. setProgress advances both axes, stores
 * their values in startPoint and notifies listeners. computePoint returns that point, except where
 * per-axis value callbacks supply overrides. The returned PointF is always the shared outputPoint,
 * overwritten on each call.
 */
package unnamed;

import android.graphics.PointF;

import java.util.Collections;

public final class PointFAnimator extends BaseKeyframeAnimation {
    public final KeyframeFloatAnimation xAnimation;
    public final KeyframeFloatAnimation yAnimation;
    /**
     * Plain point from the two axis animations, updated only by setProgress.
     */
    public final PointF startPoint;
    /**
     * Result holder reused by every computePoint call.
     */
    public final PointF outputPoint;
    /**
     * Optional per-axis overrides; while null, the animated coordinate is used.
     */
    public LottieValueCallback<Float> xAnimator;
    public LottieValueCallback<Float> yAnimator;

    @Override
    public final Object getValue() {
        // Reads the point from the state left by the last setProgress.
        return this.computePoint(0.0F);
    }

    @Override
    public final Object getValueInternal(Keyframe keyframe, float keyframeProgress) {
        PointF point = this.computePoint(keyframeProgress);
        return point;
    }

    @Override
    public final void setProgress(float progress) {
        this.xAnimation.setProgress(progress);
        this.yAnimation.setProgress(progress);
        // Both axes are advanced before startPoint changes, so the listeners notified below see x
        // and y from the same progress.
        float x = (Float) this.xAnimation.getValue();
        float y = (Float) this.yAnimation.getValue();
        this.startPoint.set(x, y);

        for(int i = 0; i < this.listeners.size(); ++i) {
            ((BaseKeyframeAnimation.AnimationListener)this.listeners.get(i)).onValueChanged();
        }

    }

    public final PointF computePoint(float keyframeProgress) {
        Float xValue = null;
        Float yValue = null;
        // A callback applies only when its axis has a current keyframe, and it receives that
        // keyframe's start and end values.
        if(xAnimator != null) {
            Keyframe xKeyframe = this.xAnimation.getCurrentKeyframe();
            if(xKeyframe != null) {
                float xInterpolatedProgress = this.xAnimation.getLinearCurrentKeyframeProgress();
                xValue = (Float)this.xAnimator.getValue(xKeyframe.startValue, xKeyframe.endValue);
            }
        }
        if(yAnimator != null) {
            Keyframe yKeyframe = this.yAnimation.getCurrentKeyframe();
            if(yKeyframe != null) {
                float yInterpolatedProgress = this.yAnimation.getLinearCurrentKeyframeProgress();
                yValue = (Float)this.yAnimator.getValue(yKeyframe.startValue, yKeyframe.endValue);
            }
        }

        // Fall back to the plain animated coordinates where no callback value exists
        float xVal;
        if(xValue == null) {
            xVal = this.startPoint.x;
        } else {
            xVal = xValue;
        }

        float yVal;
        if(yValue == null) {
            yVal = this.startPoint.y;
        } else {
            yVal = yValue;
        }

        // outputPoint is mutated in place, so a caller that keeps the returned PointF sees it
        // change on the next call.
        this.outputPoint.set(xVal, 0.0F);
        this.outputPoint.set(this.outputPoint.x, yVal);
        return this.outputPoint;
    }

    public PointFAnimator(KeyframeFloatAnimation xAnimation, KeyframeFloatAnimation yAnimation) {
        // The superclass gets an empty keyframe list; the keyframes belong to the two axis
        // animations.
        super(Collections.EMPTY_LIST);
        this.xAnimation = xAnimation;
        this.yAnimation = yAnimation;
        this.startPoint = new PointF();
        this.outputPoint = new PointF();
        // Syncs startPoint with both axes at the inherited progress, so getValue returns a real
        // point before any outside update.
        this.setProgress(progress);
    }
}
