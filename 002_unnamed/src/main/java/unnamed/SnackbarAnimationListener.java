/*
 * Animator listener whose byte type selects its behaviour. At animation end every type calls
 * host.notifyDismissed with the stored duration. At start, type 1 fades the snackbar message, and
 * the action view when it is showing, from opaque to transparent; other types do nothing.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.TimeInterpolator;
import android.view.ViewPropertyAnimator;

import com.google.android.material.snackbar.SnackbarContentLayout;

public final class SnackbarAnimationListener extends AnimatorListenerAdapter {
    public final ListenerHolder host;
    public final int duration;
    public final byte type;
    public SnackbarAnimationListener(ListenerHolder host, int duration, byte type) {
        this.type = type;
        this.host = host;
        this.duration = duration;
        super();
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        // Both branches make the same call, so type does not change what happens at the end.
        switch (this.type) {
            case 0:
                this.host.notifyDismissed(this.duration);
                break;
            default:
                this.host.notifyDismissed(this.duration);
                break;
        }
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        // Only type 1 starts the fade; the default branch calls the adapter method, which is
        // empty.
        switch (this.type) {
            case 1:
                ListenerHolder manager = this.host;
                SnackbarContentLayout contentLayout = manager.contentLayout;
                // The fade length comes from host.delay, not from the constructor's duration,
                // because the local duration below shadows the field.
                int time = manager.delay;
                // Alpha is reset to 1 first, so the fade starts fully opaque even if an earlier
                // animation left the view partly faded.
                contentLayout.messageView.setAlpha(1.0f);
                ViewPropertyAnimator messageAnimator = contentLayout.messageView.animate().alpha(0.0f);
                long duration = time;
                ViewPropertyAnimator timedAnimator = messageAnimator.setDuration(duration);
                TimeInterpolator interpolator = contentLayout.contentInterpolator;
                timedAnimator
                        .setInterpolator(interpolator)
                        .setStartDelay(0L)
                        .start();
                // The action view fades with the same duration and interpolator only when
                // getVisibility returns 0; otherwise it is left unchanged.
                if (contentLayout.actionView.getVisibility() == 0) {
                    contentLayout.actionView.setAlpha(1.0f);
                    contentLayout.actionView
                            .animate()
                            .alpha(0.0f)
                            .setDuration(duration)
                            .setInterpolator(interpolator)
                            .setStartDelay(0L)
                            .start();
                    return;
                }
                break;
            default:
                super.onAnimationStart(animator);
                break;
        }
    }
}
