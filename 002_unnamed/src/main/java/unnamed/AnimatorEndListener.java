/*
 * Animator listener acting for one AnimationDelegate, with kind choosing which event it handles:
 * kind 1 reacts to the animation ending and kind 0 to each repeat. Every other combination only
 * calls the base adapter method.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class AnimatorEndListener extends AnimatorListenerAdapter {
    public final byte kind;
    public final AnimationDelegate owner;

    public AnimatorEndListener(AnimationDelegate owner, byte kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        switch (this.kind) {
            case 1:
                super.onAnimationEnd(animator);
                AnimationDelegate delegate = this.owner;
                // The delegate is reset before the callback runs, so the callback sees the
                // post-reset state along with currentConfig.
                delegate.reset();
                ViewDrawableHelper viewDrawableHelper = delegate.callback;
                if (viewDrawableHelper != null) {
                    viewDrawableHelper.onAnimationFinished((AnimatedTarget) delegate.currentConfig);
                }
                break;
            default:
                super.onAnimationEnd(animator);
                break;
        }
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
        switch (this.kind) {
            case 0:
                super.onAnimationRepeat(animator);
                AnimationDelegate delegate = this.owner;
                // Advances the cycle by four steps, wrapping at the values length: with 12 values,
                // index 8 becomes 0 and 2 becomes 6. An empty values array makes the modulo throw
                // ArithmeticException.
                delegate.cycleIndex = (delegate.cycleIndex + 4) % delegate.spec.values.length;
                break;
            default:
                super.onAnimationRepeat(animator);
                break;
        }
    }
}
