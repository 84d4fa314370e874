/*
 * Global layout listener that reports visibility changes. On each layout pass it compares the
 * view's visibility with the last value kept in the shared IntValue. When they differ, it stores
 * the new value and notifies the listener, and passes with unchanged visibility make no call. The
 * observer is kept for detaching, preferring the stored one while it is alive and otherwise the
 * view's current one.
 */
package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;

public final class VisibilityChangeListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final View view;

    public final IntValue state;

    public final VisibilityListener listener;

    public final ViewTreeObserver observer;

    public VisibilityChangeListener(View view, IntValue state, VisibilityListener listener, ViewTreeObserver observer) {
        this.view = view;
        this.state = state;
        this.listener = listener;
        this.observer = observer;
    }

    @Override
    public final void onGlobalLayout() {
        int visibility;
        // Example: a stored value of 0 (VISIBLE) with the view now GONE (8) stores 8 and reports
        // once. The next pass, still at 8, reports nothing.
        if ((visibility = this.view.getVisibility()) != this.state.value) {
            // The value is stored before notifying, so a layout pass triggered by the listener
            // sees the new value and does not report again.
            this.state.value = visibility;
            this.listener.onVisibilityChanged(this.view, visibility);
            // removal after the first change is switched off
            if (false) {
                ViewTreeObserver currentObserver = this.observer;
                if (!currentObserver.isAlive()) {
                    currentObserver = this.view.getViewTreeObserver();
                }
                if (currentObserver != null && currentObserver.isAlive()) {
                    currentObserver.removeOnGlobalLayoutListener(this);
                }
            }
        }
    }
}
