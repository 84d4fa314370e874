/*
 * Animator listener that sets the host target's animating flag, with kind choosing the moment:
 * kind 0 sets it true at start, kind 1 sets it false at end.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class VisibilityAnimatorListener extends AnimatorListenerAdapter {
    public final byte kind;
    public final AnimationHost host;

    public VisibilityAnimatorListener(AnimationHost host, byte kind) {
        super();
        this.kind = kind;
        this.host = host;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        // Only kind 1 acts at the end; other kinds defer to the adapter's empty default.
        switch (this.kind) {
            default: {
                super.onAnimationEnd(animator);
                return;
            }
            case 1:
        }
        this.host.target.setAnimating(false);
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        // The empty case 0 falls through to set the flag; any other kind only calls the adapter.
        switch (this.kind) {
            default: {
                super.onAnimationStart(animator);
                return;
            }
            case 0: 
        }
        this.host.target.setAnimating(true);
    }
}
