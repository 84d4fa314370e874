/*
 * Runs a delayed touch step for an OverScroller, chosen by mode: mode 0 stops the parent of its
 * view from intercepting touches, and any other mode tries to start forwarding and end the view's
 * own touch handling.
 */
package unnamed;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;

public final class PressTask implements Runnable {
    public final byte mode;
    public final OverScroller target;

    public PressTask(OverScroller target, byte mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void run() {
        OverScroller target = this.target;
        switch (this.mode) {
            case (byte) 0:
                ViewParent parent = target.flingAnimator.getParent();
                if (parent != null) {
                    parent.requestDisallowInterceptTouchEvent(true);
                    return;
                }
                return;
            default:
                target.clearCallbacks();
                View view = target.flingAnimator;
                // Forwarding proceeds only for an enabled, non-long-clickable view and only when
                // onForwardingStarted agrees; the parent then stops intercepting, and
                // longPressTriggered records that the press was taken over.
                if (view.isEnabled() && !view.isLongClickable() && target.onForwardingStarted()) {
                    view.getParent().requestDisallowInterceptTouchEvent(true);
                    long uptime = SystemClock.uptimeMillis();
                    // Cancel the current touch sequence on the source view
                    MotionEvent e = MotionEvent.obtain(uptime, uptime, 3, 0.0f, 0.0f, 0);
                    view.onTouchEvent(e);
                    e.recycle();
                    target.longPressTriggered = true;
                    return;
                }
                return;
        }
    }
}
