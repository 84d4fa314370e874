/*
 * A Runnable posted on behalf of a ForwardingTouchListener, whose view it reads. Mode 0 only asks
 * the view's parent to stop intercepting touches. Other modes act as the long-press step: clear
 * pending callbacks, then, if forwarding may start, claim the gesture from the parent and cancel
 * the view's own touch handling. Finally they set the listener's forwarding flag.
 */
package unnamed;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;

public final class LongPressRunnable implements Runnable {
    public LongPressRunnable(ForwardingTouchListener host, byte mode) {
        this.mode = mode;
        this.host = host;
    }

    @Override
    public void run() {
        ForwardingTouchListener onT = this.host;
        View view;
        byte mode= this.mode;
        view = onT.hostView;
        switch (mode) {
            case 0:
                ViewParent parent = view.getParent();
                if (parent != null) {
                    parent.requestDisallowInterceptTouchEvent(true);
                }
                break;
            default:
            onT.cancelPendingPresses();
            // Short-circuit order matters: onForwardingStarted runs only for an enabled view that
            // is not long-clickable.
            if(view.isEnabled() && !view.isLongClickable() && onT.onForwardingStarted()) {
                view.getParent().requestDisallowInterceptTouchEvent(true);

                long currentTime = SystemClock.uptimeMillis();

                // An ACTION_CANCEL event at the current time with zero coordinates makes the view
                // drop its own touch state. The event comes from a pool, so it is recycled after
                // dispatch.
                MotionEvent canceledEvent = MotionEvent.obtain(currentTime, currentTime, MotionEvent.ACTION_CANCEL, 0.0f, 0.0f, 0);
                onT.hostView.onTouchEvent(canceledEvent);
                canceledEvent.recycle();
                onT.forwarding = true;
            }
        }


    }

  public final ForwardingTouchListener host;
  public final byte mode;
}
