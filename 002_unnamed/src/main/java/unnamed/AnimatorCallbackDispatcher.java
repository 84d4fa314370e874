/*
 * Bridges Animator callbacks to an AnimatorHost, with the mode byte deciding which callback is
 * forwarded. Mode 0 relays starts, mode 1 relays ends, and every other callback only reaches the
 * superclass. Forwarding walks the host's listeners list and is skipped when that list is null or
 * the host is suppressed.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import java.util.ArrayList;
import java.util.Iterator;

public final class AnimatorCallbackDispatcher extends AnimatorListenerAdapter {
    public final byte mode;
    public final AnimatorHost host;

    public AnimatorCallbackDispatcher(AnimatorHost animatorHost, byte b) {
        this.mode = b;
        this.host = animatorHost;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        switch (this.mode) {
            case 1:
                super.onAnimationEnd(animator);
                AnimatorHost animatorHost = this.host;
                // finishAnimation runs before any listener is notified, and it runs even when
                // notification is then skipped.
                AnimatorHost.finishAnimation(animatorHost);
                ArrayList arrayList = animatorHost.listeners;
                if (arrayList != null && !animatorHost.suppressed) {
                    Iterator it = arrayList.iterator();
                    while (it.hasNext()) {
                        ((ViewDrawableHelper) it.next()).onAnimationEnd(animatorHost);
                    }
                    return;
                }
                return;
            default:
                super.onAnimationEnd(animator);
                return;
        }
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationStart(Animator animator) {
        switch (this.mode) {
            case 0:
                super.onAnimationStart(animator);
                AnimatorHost animatorHost = this.host;
                ArrayList arrayList = animatorHost.listeners;
                if (arrayList != null && !animatorHost.suppressed) {
                    // This iterates the live ArrayList, so a listener that adds or removes
                    // listeners during its callback can trigger ConcurrentModificationException.
                    Iterator it = arrayList.iterator();
                    while (it.hasNext()) {
                        ((ViewDrawableHelper) it.next()).onAnimationStart(animatorHost);
                    }
                    return;
                }
                return;
            default:
                super.onAnimationStart(animator);
                return;
        }
    }
}
