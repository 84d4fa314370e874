/*
 * Layout listener that reports a view's visibility only when it differs from the last value stored
 * in the shared CounterHolder, then saves the new value. Because that value lives in state,
 * watchers sharing one CounterHolder all compare against it.
 */
package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;

public final class VisibilityWatcher implements ViewTreeObserver.OnGlobalLayoutListener {
    public final View view;
    public final ScopeUpdate callback;
    public final ViewTreeObserver observer;
    public final CounterHolder state;

    public VisibilityWatcher(View view, CounterHolder state, ScopeUpdate callback, ViewTreeObserver observer) {
        this.view = view;
        this.callback = callback;
        this.observer = observer;
        this.state = state;
    }

    @Override
    public void onGlobalLayout() {
        // For example, a change from VISIBLE to GONE gives one callback, and further layouts while
        // the view stays GONE give none.
        final int newVisibility = view.getVisibility();

        // only if the visibility changed
        if (newVisibility != state.lastVisibility) {
            // The value is saved before the callback runs, so it already matches if the callback
            // causes another layout pass.
            state.lastVisibility = newVisibility;
            callback.invoke(view, newVisibility);

            boolean vtoDead = Boolean.FALSE;

            if (vtoDead) {
                ViewTreeObserver existing = observer;
                if (!existing.isAlive()) {
                    existing = view.getViewTreeObserver();
                }

                if (existing != null && existing.isAlive()) {
                    existing.removeOnGlobalLayoutListener(this);
                }
            }
        }
    }
}
