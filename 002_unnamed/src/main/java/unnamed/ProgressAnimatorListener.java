/*
 * Connects a ValueAnimator to a LoadingAnimator. On each frame the animated float is stored into
 * the given AnimationState, drawn with drawProgress, and then the drawable is invalidated so it
 * repaints.
 */
package unnamed;

import android.animation.ValueAnimator;

public final class ProgressAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final LoadingAnimator owner;
    public final AnimationState state;

    public ProgressAnimatorListener(LoadingAnimator loadingAnimator, AnimationState animationState) {
        this.owner = loadingAnimator;
        this.state = animationState;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        Object animatedValue = valueAnimator.getAnimatedValue();
        AnimationState state = this.state;
        // The cast assumes the animator produces Float values; any other value type throws
        // ClassCastException.
        float floatValue = ((Float) animatedValue).floatValue();
        LoadingAnimator.setProgress(floatValue, state);
        LoadingAnimator loadingAnimator = this.owner;
        // setProgress runs before drawing, and invalidateSelf runs last, after both state and
        // drawing are updated.
        loadingAnimator.drawProgress(floatValue, state, false);
        loadingAnimator.invalidateSelf();
    }
}
