/*
 * Drives an Animator-based transition for a fragment operation through four hooks that share the
 * animatorSet field. pause builds the set from the effect holder, holds the fragment's view in the
 * container, attaches an EndTransitionListener and targets the view. endTransition starts the set,
 * capture scrubs it to back-gesture progress, and startTransition reverses or ends it. Those three
 * see a set only after pause has created one. Without a set, each of them reports the effect
 * complete to the operation at once.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;

import java.util.Objects;

public final class AnimatorEffect extends ViewTransition {
    public final EffectHolder effectInfo;
    public AnimatorSet animatorSet;

    public AnimatorEffect(EffectHolder effectHolder) {
        this.effectInfo = effectHolder;
    }

    @Override
    public final void startTransition(ViewGroup viewGroup) {
        AnimatorSet animatorSet = this.animatorSet;
        EffectHolder effectHolder = this.effectInfo;
        FragmentOperation fragmentOperation = (FragmentOperation) effectHolder.operation;

        // With no animator there is nothing to settle, so the effect completes immediately.
        if (animatorSet == null) {
            fragmentOperation.completeEffect(this);
            return;
        }
        // A reversing operation plays the set backwards only on API 26 and above. On older
        // versions this branch does nothing.
        if (fragmentOperation.reversing) {
            if (Build.VERSION.SDK_INT >= 26) {
                AnimatorCompat.reverseAnimator(animatorSet);
            }
        } else {
            // end jumps to the final values and fires onAnimationEnd on the listener added in
            // pause, which completes the effect.
            animatorSet.end();
        }
        if (androidx.fragment.app.iy.钃(2)) {
            fragmentOperation.toString();
        }
    }

    @Override
    public final void endTransition(ViewGroup viewGroup) {
        EffectHolder effectHolder = this.effectInfo;
        FragmentOperation fragmentOperation = (FragmentOperation) effectHolder.operation;
        AnimatorSet animatorSet = this.animatorSet;
        if (animatorSet == null) {
            fragmentOperation.completeEffect(this);
        } else {
            animatorSet.start();
            if (androidx.fragment.app.iy.钃(2)) Objects.toString(fragmentOperation);
        }
    }

    @Override
    public final void pause(ViewGroup container) {
        EffectHolder effectHolder = this.effectInfo;
        // Once the holder reports completion, nothing is rebuilt and animatorSet keeps its
        // previous value.
        if (!effectHolder.isComplete()) {
            AnimatorHolder animatorHolder = effectHolder.createAnimation(container.getContext());
            // A non-null animator from the holder must be an AnimatorSet for this cast to succeed.
            this.animatorSet = animatorHolder != null ? (AnimatorSet) animatorHolder.animator : null;
            FragmentOperation fragmentOperation = (FragmentOperation) effectHolder.operation;

            androidx.fragment.app.hxk fragmentHost = fragmentOperation.fragment;
            // The final state is captured now because EndTransitionListener reads it only when the
            // animation ends.
            boolean z = fragmentOperation.finalState == 3;
            View view = fragmentHost.シ;
            // The view stays attached until EndTransitionListener calls endViewTransition, even if
            // it is removed in the meantime.
            container.startViewTransition(view);
            Animator animator = this.animatorSet;
            if (animator != null) {
                animator.addListener(new EndTransitionListener(container, view, z, fragmentOperation, this));
            }
            AnimatorSet animatorSet = this.animatorSet;
            if (animatorSet != null) {
                animatorSet.setTarget(view);
            }
        }
    }

    @Override
    public final void capture(BackEventInfo backEventCompat) {
        EffectHolder effectHolder = this.effectInfo;
        FragmentOperation operation = (FragmentOperation) effectHolder.operation;
        AnimatorSet animatorSet = this.animatorSet;
        if (animatorSet == null) {
            operation.completeEffect(this);
            return;
        }
        // Seeking by gesture progress happens only on API 34 and above. On older versions the
        // event is ignored here.
        if (Build.VERSION.SDK_INT < 34) {
            return;
        }
        // Seeking also needs the fragment's 躐 flag to be set.
        if (!operation.fragment.躐) {
            return;
        }

        if (androidx.fragment.app.iy.钃(2)) {
            operation.toString();
        }

        long totalDuration = animatorSet.getTotalDuration();
        // For example, progress 0.25 on a 400 ms set gives play time 100. Progress 0 gives 0,
        // which the check below moves to 1, and progress 1 gives 400, which becomes 399.
        long progress = (long) (backEventCompat.progress * (float) totalDuration);
        // Keep the play time strictly inside the animation so it neither resets nor finishes it
        if (progress == 0) {
            progress = 1;
        }
        if (progress == totalDuration) {
            progress = totalDuration - 1;
        }

        if (androidx.fragment.app.iy.钃(2)) {
            animatorSet.toString();
            operation.toString();
        }

        AnimatorCompat.setAnimatorPlayTime(animatorSet, progress);
    }

}
