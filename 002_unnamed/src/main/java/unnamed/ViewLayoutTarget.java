/*
 * Runs a task against a view once the view has real dimensions. dispatch wraps the task in a
 * DispatchRunnable and either runs it at once or hands it to a LayoutListener on the view's
 * ViewTreeObserver. The platform calls that listener after a global layout.
 */
package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;

import java.util.WeakHashMap;

public final class ViewLayoutTarget extends ToolbarItemSpec {
    public final View targetView;

    public ViewLayoutTarget(View targetView, String gradient, String width) {
        super(gradient, width);
        // A null view fails construction, so targetView is never null afterward.
        if (targetView == null) {
            SwitchDispatcher.throwIllegal("Given null view to target");
            throw null;
        }
        this.targetView = targetView;
    }

    @Override
    public final void dispatch(TaskRunnable runnable) {
        DispatchRunnable dispatchRunnable = new DispatchRunnable(this, runnable, (byte) 11, false);
        WeakHashMap tAG_MAP = ViewTags.TAG_MAP;
        View view = this.targetView;
        // Run now if the view already has a size, otherwise wait for its next layout
        if (view.isLaidOut() && view.getWidth() > 0 && view.getHeight() > 0) {
            dispatchRunnable.run();
        } else {
            ViewTreeObserver treeObserver = this.targetView.getViewTreeObserver();
            // The listener receives the observer, the view and the wrapped task.
            LayoutListener layoutListener = new LayoutListener(treeObserver, this.targetView, dispatchRunnable);
            treeObserver.addOnGlobalLayoutListener(layoutListener);
        }
    }
}
