/*
 * Declares the nested-scroll callbacks that a view parent receives, each tagged with a type value.
 * onStartNestedScroll returns whether the parent joins the scroll, and onNestedPreScroll reports
 * the distance it takes through the consumed array.
 */
package unnamed;

import android.view.View;

public interface NestedScrollCallbacks {
    void onNestedPreScroll(final View target, final int dx, final int dy, final int[] consumed, final int type);

    boolean onStartNestedScroll(final View child, final View target, final int axes, final int type);

    void onNestedScrollAccepted(final View child, final View target, final int axes, final int type);

    void onStopNestedScroll(final View target, final int type);

    void onNestedScroll(final View target, final int dxConsumed, final int dyConsumed, final int dxUnconsumed, final int dyUnconsumed, final int type);

}
