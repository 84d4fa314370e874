/*
 * Listens to one change animation on a view and cleans up when it ends; mode 0 finishes the
 * holder's old item and any other mode finishes its new item. On end it detaches itself from the
 * animator, restores the view's alpha and translation, and reports that item finished to the
 * owner. It then removes the item from changeAnimations and calls dispatchFinishedWhenDone.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewPropertyAnimator;

public final class ItemAnimEndListener extends AnimatorListenerAdapter {
    public final byte mode;
    public final TransitionRunner owner;
    public final ViewChange holder;
    public final ViewPropertyAnimator animator;
    public final View view;

    public ItemAnimEndListener(TransitionRunner owner, ViewChange holder, ViewPropertyAnimator animator, View view, byte mode) {
        this.mode = mode;
        this.owner = owner;
        this.holder = holder;
        this.animator = animator;
        this.view = view;
    }

    @Override
    public final void onAnimationStart(Animator animation) {
        switch(this.mode) {
            case 0: {
                // In either mode, start only null-checks the owner.
                this.owner.getClass();
                return;
            }
            default: {
                this.owner.getClass();
            }
        }
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        switch(this.mode) {
            case 0: {
                // A view's ViewPropertyAnimator is shared across animations, so the listener is
                // cleared first to keep later animations on the same view from calling back here.
                this.animator.setListener(null);
                this.view.setAlpha(1f);
                this.view.setTranslationX(0f);
                this.view.setTranslationY(0f);
                this.owner.dispatchAnimFinished(this.holder.oldHolder);
                this.owner.changeAnimations.remove(this.holder.oldHolder);
                this.owner.dispatchFinishedWhenDone();
                return;
            }
            default: {
                this.animator.setListener(null);
                this.view.setAlpha(1f);
                this.view.setTranslationX(0f);
                this.view.setTranslationY(0f);
                this.owner.dispatchAnimFinished(this.holder.newHolder);
                this.owner.changeAnimations.remove(this.holder.newHolder);
                this.owner.dispatchFinishedWhenDone();
            }
        }
    }
}
