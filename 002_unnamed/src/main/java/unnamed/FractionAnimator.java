/*
 * Runs an endless ObjectAnimator that drives animationFraction from 0 to 1 over a time taken from
 * the IndicatorStyle. It resets every indicator segment to the first indicator color and to half
 * the track gap. The animator is created lazily by ensureAnimator. startAnimation and
 * restartAnimation both reset the keyframes, but only startAnimation starts the animator.
 */
package unnamed;

import android.animation.ObjectAnimator;

import java.util.ArrayList;

public final class FractionAnimator extends AnimatorBase {
    public static final FloatProperty ANIMATION_FRACTION = new FloatProperty(Float.class, "animationFraction", (byte) 10);

    public ObjectAnimator animator;
    /**
     * Reset to 1 whenever the keyframes are applied.
     */
    public int currentStep = 1;
    public float fraction;
    public final InterpolatorRef easing = new InterpolatorRef((byte) 1);
    /**
     * Set true each time the keyframes are applied.
     */
    public boolean needsReset;
    public final IndicatorStyle spec;

    public FractionAnimator(IndicatorStyle spec) {
        super(3);
        this.spec = spec;
    }

    public final void applyKeyframes() {
        this.needsReset = true;
        this.currentStep = 1;
        // configChanges comes from AnimatorBase and must be an ArrayList of IndicatorSegment,
        // otherwise the casts throw.
        ArrayList segments = (ArrayList) this.configChanges;
        int size = segments.size();
        for (int i = 0; i < size; i++) {
            IndicatorSegment segment = (IndicatorSegment) segments.get(i);
            segment.color = spec.indicatorColors[0];
            // Integer division, so an odd gap such as 5 gives 2.
            segment.gapSize = spec.trackGapSize / 2;
        }
    }

    public final void ensureAnimator() {
        if (this.animator == null) {
            // Created only once. Later calls reuse it, and only restartAnimation updates its
            // duration.
            ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(this, ANIMATION_FRACTION, new float[]{0.0f, 1.0f});
            objectAnimator.setDuration((long) (this.spec.animationDuration * 333.0F));
            // A null interpolator gives linear timing, so the fraction grows evenly.
            objectAnimator.setInterpolator(null);
            // -1 is ValueAnimator.INFINITE, so the animation repeats until cancelAnimation is
            // called.
            objectAnimator.setRepeatCount(-1);
            objectAnimator.addListener(new TaggedAnimatorListener(this, (byte) 9));
            this.animator = objectAnimator;
        }
    }

    @Override
    public final void cancelAnimation() {
        ObjectAnimator objectAnimator = this.animator;
        if (objectAnimator != null) {
            objectAnimator.cancel();
        }
    }

    @Override
    public final void restartAnimation() {
        ensureAnimator();
        ObjectAnimator objectAnimator = this.animator;
        // Recomputes the duration from the current spec, because ensureAnimator sets it only when
        // the animator is created. A restart does not start the animator.
        objectAnimator.setDuration((long) (this.spec.animationDuration * 333.0F));
        applyKeyframes();
    }

    @Override
    public final void startAnimation() {
        ensureAnimator();
        applyKeyframes();
        ObjectAnimator objectAnimator = this.animator;
        objectAnimator.start();
    }
}
