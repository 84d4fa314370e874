/*
 * Drives a repeating animation through an AnimationState. On each repeat it closes out the
 * finished cycle and moves to the next sweep entry. It then either restarts the animator or counts
 * one more completed cycle in the owner's progress.
 */
package unnamed;

import android.animation.Animator;

public final class AnimatorRepeatListener implements Animator.AnimatorListener {
    public final LoadingAnimator owner;
    public final AnimationState state;

    public AnimatorRepeatListener(LoadingAnimator owner, AnimationState state) {
        super();
        this.owner = owner;
        this.state = state;
    }

    public void onAnimationRepeat(Animator animation) {
        this.owner.advance(1.0f, this.state, true);
        this.state.lastStart = this.state.currentStart;
        this.state.lastEnd = this.state.currentEnd;
        this.state.lastSweep = this.state.currentSweep;
        // Wraps round the sweeps array, e.g. with 4 entries index 3 goes to 0.
        this.state.setIndex((this.state.index + 1) % this.state.sweeps.length);
        // A pending restart is consumed once. The animator is cancelled and started again, and
        // onAnimationStart then resets progress to 0.
        if (this.owner.restart) {
            this.owner.restart = false;
            animation.cancel();
            animation.setDuration(1332L);
            animation.start();
            if (this.state.finished) {
                this.state.finished = false;
            }
        } else {
            this.owner.progress += 1.0f;
        }
    }

    public void onAnimationStart(Animator animation) {
        this.owner.progress = 0.0F;
    }

    public void onAnimationEnd(Animator animation) {
    }
    public void onAnimationCancel(Animator animation) {
    }
}
