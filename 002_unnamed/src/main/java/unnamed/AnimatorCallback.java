/*
 * Animator listener whose behaviour depends on the mode byte. Mode 0 advances the owner's frame on
 * each repeat. Mode 1 finishes the owner's animation when it ends and notifies its helper. Any
 * other mode only runs the default callbacks.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class AnimatorCallback extends AnimatorListenerAdapter {
    public final byte mode;
    public final AnimationHost owner;

    public AnimatorCallback(AnimationHost owner, byte mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void onAnimationRepeat(Animator animation) {
        switch (mode) {
            case 0:
                super.onAnimationRepeat(animation);
                AnimationHost owner = this.owner;
                // The index wraps around the frame count: with 4 frames, index 3 goes back to 0.
                // The owner is then flagged dirty.
                owner.frameIndex = (owner.frameIndex + 1) % owner.averageUsage.frames.length;
                owner.dirty = true;
                break;

            default:
                super.onAnimationRepeat(animation);
                break;
        }
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        switch (mode) {
            case 1:
                super.onAnimationEnd(animation);
                AnimationHost owner = this.owner;
                // The helper is notified only after finishAnimation has run, and only when one is
                // attached.
                owner.finishAnimation();
                ViewDrawableHelper helper = owner.helper;
                if (helper != null) {
                    helper.onDrawableChanged((Event) owner.currentConfig);
                    break;
                }
                break;

            default:
                super.onAnimationEnd(animation);

                break;
        }
    }
}
