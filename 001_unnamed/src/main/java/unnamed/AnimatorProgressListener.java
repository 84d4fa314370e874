/*
 * Adapts a ValueAnimator to a FadeAnimator.UpdateListener: on every animation frame it unboxes the
 * animated value as a float and forwards it to the callback.
 */
package unnamed;

import android.animation.ValueAnimator;

public final class AnimatorProgressListener implements ValueAnimator.AnimatorUpdateListener {
    public final FadeAnimator.UpdateListener callback;

    public AnimatorProgressListener(FadeAnimator.UpdateListener updateListener) {
        this.callback = updateListener;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        float f = ((Float) animator.getAnimatedValue()).floatValue();
        this.callback.onUpdate(f);
    }
}
