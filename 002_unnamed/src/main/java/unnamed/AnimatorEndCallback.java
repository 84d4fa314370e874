/*
 * Animator listener that acts only when an animation ends: it asks the owner for its end value,
 * applies it, and clears the owner's animating flag. Cancel, repeat and start are ignored.
 */
package unnamed;

import android.animation.Animator;

public final class AnimatorEndCallback implements Animator.AnimatorListener {
    public final AnimatorOwner owner;

    public AnimatorEndCallback(AnimatorOwner animatorOwner) {
        this.owner = animatorOwner;
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationCancel(Animator animator) {
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        AnimatorOwner animatorOwner = this.owner;
        // The end value is applied before animating is cleared, so the flag still reads true while
        // the final value is set.
        animatorOwner.applyEndValue(animatorOwner.computeEndValue());
        animatorOwner.animating = false;
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationRepeat(Animator animator) {
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationStart(Animator animator) {
    }
}
