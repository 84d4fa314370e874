/*
 * On each global layout pass, unless the DragSource is detached, it sizes StaticLayouts for the
 * primary and secondary text. The width used is the view width capped at maxWidth, minus
 * sidePadding on each side. It then posts a TaskRunnable that wraps this listener. The fragment,
 * fitWidth, animate and reverse fields are not read here; they travel with the listener into that
 * task.
 */
package unnamed;

import android.text.Layout;
import android.text.StaticLayout;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.lorsaza.gphone.base.gab.wnd.blBaseGgFrgWnd;

/**
 * Rebuilds the text layouts once the view is laid out, then hands a task to the dispatcher.
 */
public final class TextLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final boolean animate;
    public final boolean fitWidth;
    public final DragSource layout;
    public final ViewGroup container;
    public final ToolbarItemSpec dispatcher;
    public final blBaseGgFrgWnd fragment;
    public final boolean reverse;

    public TextLayoutListener(DragSource layout, ToolbarItemSpec dispatcher, ViewGroup view, blBaseGgFrgWnd fragment, boolean fitWidth, boolean animate, boolean reverse) {
        this.layout = layout;
        this.dispatcher = dispatcher;
        this.container = view;
        this.fragment = fragment;
        this.fitWidth = fitWidth;
        this.animate = animate;
        this.reverse = reverse;
    }

    @Override
    public final void onGlobalLayout() {
        // A detached source gets neither new layouts nor the follow-up task.
        if (layout.detached) {
            return;
        }
        // For example, width 600, maxWidth 500 and sidePadding 20 give 500 - 40 = 460.
        int maxTextArea = (Math.min(layout.getWidth(), layout.maxWidth) - (layout.sidePadding << 1));
        // With no positive width, the previous layouts are kept, but the task is still dispatched.
        if (maxTextArea > 0) {
            layout.primaryLayout = new StaticLayout(layout.primaryText, layout.primaryPaint, maxTextArea, Layout.Alignment.ALIGN_NORMAL, 1f, 0f, false);
            if (layout.secondaryText != null) {
                layout.secondaryLayout = new StaticLayout(layout.secondaryText, layout.secondaryPaint, maxTextArea, Layout.Alignment.ALIGN_NORMAL, 1f, 0f, false);
            } else {
                layout.secondaryLayout = null;
            }
        }
        TaskRunnable task = new TaskRunnable(this, (byte) 0);
        dispatcher.dispatch(task);
    }
}
