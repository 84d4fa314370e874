/*
 * Drives an indeterminate progress indicator with two ObjectAnimators on this object. One is an
 * endlessly repeating spin that moves the animation fraction from 0 to 1, and the other is a
 * one-shot complete animation. ensureAnimators builds both lazily, so refresh, onResume and
 * onDestroy each work on first use. refresh and onResume both reset the first state item to
 * spec.sizes[0] and the fraction to 0, but only refresh starts the spin. onDestroy plays the
 * complete animation while the target drawable is visible, and the callback is set by
 * onConfigChanged and cleared by onStop.
 */
package unnamed;

import android.animation.ObjectAnimator;
import android.animation.TimeInterpolator;
import android.content.Context;

import java.util.ArrayList;

// неопределённый режим индикатора: циклическая анимация и анимация завершения
public final class IndeterminateProgressState extends ReceiverController {

    public static final EasingInterpolator INTERPOLATOR;
    public static final int[] DELAY_MILLIS;
    public static final float[] COMPLETE_FRACTIONS;
    public float fraction;
    public float completeStart;
    public final AttributeView spec;
    public int segmentIndex = 0;
    public ProgressCallback callback = null;
    public final TimeInterpolator interpolator;
    // -- Spin animation --
    public ObjectAnimator spinAnimator;

    public static final ValueProperty ANIMATION_FRACTION = new ValueProperty(Float.class, "animationFraction", /* mode */(byte) 7);
    // -- Complete animation --
    public ObjectAnimator completeAnimator;
    public static final ValueProperty COMPLETE_END_FRACTION = new ValueProperty(Float.class, "completeEndFraction", (byte) 8);

    static {
        INTERPOLATOR = Interpolators.DEFAULT;
        DELAY_MILLIS = new int[]{0, 1500, 3000, 4500};
        COMPLETE_FRACTIONS = new float[]{0.1F, 0.87f};
    }

    public IndeterminateProgressState(Context context, AttributeView spec) {
        super(1);
        this.spec = spec;
        // Resolves the interpolator through the given context, passing INTERPOLATOR as the
        // default.
        this.interpolator = BaseJsCallback.resolveInterpolator(context, 2130969786, INTERPOLATOR);
    }

    /**
     * Makes sure both spin and complete animation are constructed.
     */
    public final void ensureAnimators() {
        AttributeView spec = this.spec;
        if (this.spinAnimator == null) {
            // Spin duration scales linearly with spec.scale: a scale of 1.0 gives 6000 ms per
            // cycle, and 0.5 gives 3000 ms.
            ObjectAnimator duration1 =
                    ObjectAnimator.ofFloat(this, ANIMATION_FRACTION, new float[]{ 0.0f, 1.0f})
                            .setDuration((long) (spec.scale * 6000.0F));
            this.spinAnimator = duration1;

            // A null interpolator makes the animator use linear timing, so the fraction advances
            // at a constant rate through each cycle.
            duration1.setInterpolator(null);
            // Repeats indefinitely, so the spin ends only when reset cancels it.
            this.spinAnimator.setRepeatCount(-1 /*ValueAnimator.INFINITE*/);
            this.spinAnimator.addListener(new ProgressAnimListener(this, /* mode */(byte) 0));
        }
        ObjectAnimator completeAnim;
        if (completeAnimator == null) {
            completeAnim = ObjectAnimator.ofFloat(this, COMPLETE_END_FRACTION, new float[]{ 0.0f, 1.0f});
            // The complete animation runs once for spec.scale * 500 ms, for example 500 ms at
            // scale 1.0, and keeps the animator's default interpolator.
            completeAnimator = completeAnim.setDuration((long) (spec.scale * 500.0F));

            completeAnimator.addListener(new ProgressAnimListener(this, /* mode */(byte) 1));
        }
    }


    /**
     * Resets the segment state and starts the spin animation.
     */
    @Override
    public final void refresh() {
        // Must run first, because spinAnimator is started below and is null until this call has
        // built it.
        this.ensureAnimators();
        this.segmentIndex = 0;
        ((StateItem) ((ArrayList) state).get(0)).value = spec.sizes[0];
        this.fraction = 0.0F;
        ObjectAnimator spinAnim = this.spinAnimator;
        spinAnim.start();
    }


    /**
     * Updates the animation durations and resets the segment state.
     */
    @Override
    public final void onResume() {
        ensureAnimators();

        // Durations are recomputed here because spec.scale may have changed since the animators
        // were built; the spin is not restarted.
        spinAnimator.setDuration(
                (long) (spec.scale * 6000.0F)
        );

        completeAnimator.setDuration(
                (long) (spec.scale * 500.0F)
        );

        this.segmentIndex = 0;
        ((StateItem) ((ArrayList) state).get(0)).value = spec.sizes[0];
        this.fraction = 0.0F;
    }

    /**
     * Stops the spin animation.
     */
    @Override
    public final void reset() {
        // The field is null until ensureAnimators has run, so this check lets reset be called
        // before any animation exists. Only the spin is cancelled; a running complete animation
        // carries on.
        if (this.spinAnimator != null) {
            spinAnimator.cancel();
        }
    }


    /**
     * Clears the callback.
     */
    @Override
    public final void onStop() {
        this.callback = null;
    }

    /**
     * Sets the callback.
     */
    @Override
    public final void onConfigChanged(ProgressCallback callback) {
        this.callback = callback;
    }

    /**
     * Starts the complete animation if the drawable is visible, otherwise stops the spin animation.
     */
    @Override
    public final void onDestroy() {
        // Returns early when the animators were never built or the complete animation is already
        // playing, so repeated calls do not restart it.
        if (completeAnimator == null || completeAnimator.isRunning()) {
            return;
        }
        if (((IndicatorDrawable) target).isVisible()) {
            completeAnimator.start();
        } else reset();

    }
}
