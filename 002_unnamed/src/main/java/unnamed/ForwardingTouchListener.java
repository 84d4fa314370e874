/*
 * Turns a press-and-drag on a host view into pointer input for a popup's list. While not
 * forwarding, onTouch tracks the first pointer on DOWN and schedules two delayed runnables. A
 * later MOVE that leaves the slop-widened bounds cancels them and asks onForwardingStarted whether
 * to begin; if it does, the host gets a synthetic CANCEL. While forwarding, each event is
 * translated into the list's coordinates and handed to handlePointerEvent until the list rejects
 * it or UP/CANCEL arrives, and then dismissPopup decides whether forwarding ends. The forwarding
 * flag and activePointerId carry state between calls, and detaching the host resets them.
 */
package unnamed;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * An on-touch listener for views that forwards touch events to a
 * {@link PopupController}. Forwarding starts when the user
 * presses and holds down a single pointer over the host view.
 * <p>
 * Implementing classes must override {@link #getPopup} and provide the
 * {@link PopupController} instance to which touch events should
 * be forwarded, and {@link #onForwardingStarted()} to decide whether forwarding starts.
 * <p>
 * Additionally, {@link #dismissPopup()} may be overridden to change what happens when
 * forwarding stops.
 */
public abstract class ForwardingTouchListener implements View.OnTouchListener, View.OnAttachStateChangeListener {
    /**
     * Scratch buffer reused by both getLocationOnScreen calls in onTouch, so forwarding allocates
     * no array per event; its contents only mean something within one call.
     */
    public final int[] screenLocation = new int[2];
    public final View hostView;
    /**
     * Distance in pixels the pointer may stray outside the host before a MOVE counts as leaving
     * it.
     */
    public final float touchSlop;
    public final int tapTimeout;
    public final int longPressTimeout;

    /**
     * True while events go to the popup; written only at the end of onTouch and cleared on detach.
     */
    public boolean forwarding;
    /**
     * Id of the pointer that went down, or -1 after detach; MOVE events look it up by id because
     * its index can change.
     */
    public int activePointerId;
    /**
     * Both runnables are built on the first DOWN and reused afterwards, which is why every removal
     * checks for null first.
     */
    public LongPressRunnable tapRunnable;
    public LongPressRunnable longPressRunnable;

    /**
     * Creates a new touch listener that is bound to the specified host view.
     *
     * @param view the host view
     */
    public ForwardingTouchListener(View view) {
        hostView = view;

        // Lightweight touch synthesis for menus.
        view.setLongClickable(true);
        // Registered so that onViewDetachedFromWindow can drop a pending callback and the
        // forwarding state when the host leaves its window.
        view.addOnAttachStateChangeListener(this);

        final ViewConfiguration vc = ViewConfiguration.get(view.getContext());
        touchSlop = vc.getScaledTouchSlop();
        tapTimeout = ViewConfiguration.getTapTimeout();
        // Midpoint of the tap and system long-press timeouts, so the second runnable fires before
        // a normal long press would; for example 100 ms and 500 ms give (100 + 500) / 2 = 300 ms.
        longPressTimeout = (tapTimeout + ViewConfiguration.getLongPressTimeout()) / 2;
    }

    /**
     * Returns the popup instance to which touch events are forwarded.
     *
     * @return the popup instance to which touch events are forwarded
     */
    public abstract PopupController getPopup();

    /**
     * Called when the pointer has left the host view and forwarding may start.
     *
     * @return {@code true} if forwarding started, or {@code false} if the event should
     * be ignored.
     */
    public abstract boolean onForwardingStarted();

    @Override
    public final void onViewAttachedToWindow(View v) { }

    @Override
    public final void onViewDetachedFromWindow(View v) {
        // Without this reset, a host attached again later would resume a stale gesture in
        // forwarding mode.
        forwarding = false;
        activePointerId = -1;
        if (tapRunnable != null) {
            hostView.removeCallbacks(tapRunnable);
        }
    }

    @Override
    public final boolean onTouch(View v, MotionEvent ev) {
        // Snapshot of the state on entry; the return value ORs it in, so the event that ends
        // forwarding is still consumed by this listener.
        final boolean widgetForwarding = forwarding;
        boolean handled;
        if (widgetForwarding) {
            handled = false;
            final PopupController popup = getPopup();
            if (popup != null && popup.isShowing()) {
                final HoverListView listView = popup.getAnchor();
                if (listView != null && listView.isShown()) {
                    // Forward any events that are still coming in, in the list view's coordinates.
                    final MotionEvent eventNoHistory = MotionEvent.obtainNoHistory(ev);
                    final int[] locationInt = screenLocation;
                    // The copy is shifted into screen coordinates and then into the list's: a host
                    // at (100, 200), a list at (50, 300) and a touch at (10, 20) give (10 + 100 -
                    // 50, 20 + 200 - 300) = (60, -80).
                    hostView.getLocationOnScreen(locationInt);
                    eventNoHistory.offsetLocation(locationInt[0], locationInt[1]);
                    listView.getLocationOnScreen(locationInt);
                    eventNoHistory.offsetLocation(-locationInt[0], -locationInt[1]);
                    final boolean retAnchored = listView.handlePointerEvent(eventNoHistory, activePointerId);

                    // The copy came from the obtain pool and must be returned; the original ev
                    // still belongs to the caller.
                    eventNoHistory.recycle();

                    final int action = ev.getActionMasked();
                    final boolean keepForwarding =
                            action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_CANCEL;

                    // Keep forwarding until the event is rejected or the user triggers UP/CANCEL.
                    handled = retAnchored && keepForwarding;
                }
            }
            // Reached when the popup is gone, its list is hidden, the list rejected the event or
            // the gesture ended; with the default dismissPopup this yields false, so forwarding
            // ends.
            if (!handled) {
                // Forwarding stops; keep consuming events only if stopping did not succeed.
                handled = !dismissPopup();
            }
        } else {
            // Not in forwarding mode.
            handled = false;
            if (hostView.isEnabled()) {
                switch (ev.getActionMasked()) {
                    case MotionEvent.ACTION_DOWN:
                        // Only the first pointer is tracked; pointers added later never start
                        // forwarding.
                        activePointerId = ev.getPointerId(0);
                        if (tapRunnable == null) {
                            tapRunnable = new LongPressRunnable(this, (byte) 0);
                        }

                        hostView.postDelayed(tapRunnable, tapTimeout);

                        if (this.longPressRunnable == null) {
                            this.longPressRunnable = new LongPressRunnable(this, (byte) 1);
                        }

                        hostView.postDelayed(this.longPressRunnable, longPressTimeout);
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        cancelPendingPresses();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        final int activePointerIndex = ev.findPointerIndex(activePointerId);
                        // findPointerIndex gives -1 when the tracked pointer is not in this event,
                        // and such MOVEs are ignored.
                        if (activePointerIndex >= 0) {
                            final float x = ev.getX(activePointerIndex);
                            final float y = ev.getY(activePointerIndex);

                            // Has the pointer moved outside of the view bounds, widened by the touch slop?
                            if (!(x >= -touchSlop && y >= -touchSlop
                                    && x < hostView.getRight() - hostView.getLeft() + touchSlop
                                    && y < hostView.getBottom() - hostView.getTop() + touchSlop)) {
                                // Reached for example at x = 108 on a host 100 pixels wide with a
                                // slop of 8, while 107.9 still counts as inside; both pending
                                // runnables are dropped before the subclass is asked.
                                cancelPendingPresses();

                                // Don't let the parent intercept our events.
                                hostView.getParent().requestDisallowInterceptTouchEvent(true);

                                // See if the subclass wants to start forwarding.
                                final boolean eventStarted = onForwardingStarted();
                                // The subclass's answer decides everything: false leaves
                                // forwarding off, and the gesture continues on the host.
                                handled = eventStarted;
                            }
                        }
                        break;
                    default:
                        break;
                }
            }
            if (handled) {
                // Cancel the host view's own touch handling once forwarding has started.
                final long now = SystemClock.uptimeMillis();
                // A CANCEL stamped with the current time, at (0, 0) and with no meta state, is
                // enough to end the host's own press handling; it is recycled right after.
                final MotionEvent cancel = MotionEvent.obtain(now, now, MotionEvent.ACTION_CANCEL, 0.0F, 0.0F, 0);
                hostView.onTouchEvent(cancel);
                cancel.recycle();
            }
        }

        // Forwarding therefore stays on only while some event is handled; otherwise the next event
        // goes through the non-forwarding branch.
        forwarding = handled;
        return handled || widgetForwarding;
    }

    /**
     * Removes both runnables from the host's queue on UP, on CANCEL and when the pointer leaves
     * the bounds, so neither fires after the gesture ends or turns into forwarding.
     */
    public final void cancelPendingPresses() {
        if (longPressRunnable != null) {
            hostView.removeCallbacks(longPressRunnable);
        }

        if (tapRunnable != null) {
            hostView.removeCallbacks(tapRunnable);
        }
    }

    /**
     * Called when forwarding stops. Dismisses the popup if it is showing.
     *
     * @return {@code true} if forwarding should stop
     */
    public boolean dismissPopup() {
        // The default dismisses a showing popup and always reports that forwarding should stop, so
        // onTouch consumes only the event that ended it.
        final PopupController popup = getPopup();
        if (popup != null && popup.isShowing()) {
            popup.dismiss();
        }
        return true;
    }
}
