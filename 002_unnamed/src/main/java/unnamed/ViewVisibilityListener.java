/*
 * Layout listener that reports changes in a view's visibility. On each global layout pass, it
 * compares the view's current visibility with the last value stored in the shared IntHolder2 and
 * calls the callback with the view and the new value only when the two differ.
 */
package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;

import kotlin.jvm.functions.Function2;

public final class ViewVisibilityListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final Function2 callback;
    public final ViewTreeObserver observer;
    public final IntHolder2 state;
    public final View view;

    public ViewVisibilityListener(View view, IntHolder2 state, Function2 callback,
 ViewTreeObserver observer) {
        this.view = view;
        this.state = state;
        this.callback = callback;
        this.observer = observer;
    }

    @Override // android.view.ViewTreeObserver.OnGlobalLayoutListener
    public final void onGlobalLayout() {
        View view = this.view;
        int visibility = view.getVisibility();
        IntHolder2 holder = this.state;
        // The starting value in state decides whether the first layout pass reports. Storing the
        // new value before the callback means passes with unchanged visibility stay silent.
        if (visibility == holder.value) {
            return;
        }
        holder.value = visibility;
        this.callback.invoke(view, Integer.valueOf(visibility));
        // detaching the listener is switched off
        if (Boolean.FALSE) {
            ViewTreeObserver treeObserver = this.observer;
            if (!treeObserver.isAlive()) {
                treeObserver = view.getViewTreeObserver();
            }
            if (treeObserver != null && treeObserver.isAlive()) {
                treeObserver.removeOnGlobalLayoutListener(this);
            }
        }
    }
}
