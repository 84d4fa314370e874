/*
 * Animator listener whose behavior depends on kind. Kind 0 advances the host's frame on each
 * repeat. Kind 1 refreshes the host and notifies its helper when the animation ends. Every other
 * combination only calls the adapter's default.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class IndicatorAnimatorListener extends AnimatorListenerAdapter {

    public final byte kind;

    public final IndicatorView host;

    public IndicatorAnimatorListener(IndicatorView host, byte kind) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public final void onAnimationRepeat(Animator animation) {
        switch (kind) {
            case 0: {
                super.onAnimationRepeat(animation);
                // Advance the frame and wrap it around the available states
                IndicatorView view = host;
                // Example: frame 2, a FRAMES length of 4 and 5 state values give (2 + 4) % 5 = 1;
                // the result always stays below states.values.length.
                view.frame = (view.frame
                        + IndicatorView.FRAMES.length) % view.states.values.length;
                break;
            }
            default: {
                super.onAnimationRepeat(animation);
                break;
            }
        }
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        switch (kind) {
            case 1: {
                super.onAnimationEnd(animation);
                IndicatorView indicatorAnimatorListener = host;
                // refresh runs before the helper is notified, and a null helper just skips the
                // notification.
                indicatorAnimatorListener.refresh();
                ViewDrawableHelper helper = indicatorAnimatorListener.listener;
                if (helper != null) {
                    helper.onDrawableChanged((Event) indicatorAnimatorListener.source);
                }
                break;
            }
            default: {
                super.onAnimationEnd(animation);
                break;
            }
        }
    }
}
