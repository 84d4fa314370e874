/*
 * Enlarges target's touch area by installing a TouchDelegate on delegateView. The hit rectangle is
 * read when run executes, so it should run after the target has been laid out.
 */
package unnamed;

import android.graphics.Rect;
import android.view.TouchDelegate;
import android.view.View;

public final class TouchAreaExpander implements Runnable {

    public final View target;
    public final int topPadding;
    public final int bottomPadding;
    public final int leftPadding;
    public final int rightPadding;
    public final View delegateView;

    public TouchAreaExpander(View view, int top, int bottom, int left, int right, View delegate) {
        this.target = view;
        this.topPadding = top;
        this.bottomPadding = bottom;
        this.leftPadding = left;
        this.rightPadding = right;
        this.delegateView = delegate;
    }

    @Override
    public void run() {
        Rect rect = new Rect();
        View v = target;

        v.getHitRect(rect);

        // Positive paddings push each edge outward and negative ones pull it in. Example: a hit
        // rect of left 10, top 20, right 50, bottom 60 with top 8, bottom 8, left 4, right 4
        // becomes 6, 12, 54, 68.
        rect.top -= topPadding;
        rect.bottom += bottomPadding;
        rect.left -= leftPadding;
        rect.right += rightPadding;

        TouchDelegate delegate = new TouchDelegate(rect, v);
        // getHitRect gives the rectangle in the parent's coordinates, so delegateView should be
        // that parent; any earlier delegate on it is replaced.
        delegateView.setTouchDelegate(delegate);
    }
}
