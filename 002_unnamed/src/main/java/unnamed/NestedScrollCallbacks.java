package unnamed;

import android.view.View;

/**
 * Nested scroll callbacks. Its parameters are positional, so implementations must follow each
 * method's declared order.
 */
public interface NestedScrollCallbacks {
    void onNestedPreScroll(final View p0, final int p1, final int p2, final int[] p3, final int p4);

    boolean onStartNestedScroll(final View p0, final View p1, final int p2, final int p3);

    void onNestedScrollAccepted(final View p0, final View p1, final int p2, final int p3);

    void onStopNestedScroll(final View p0, final int p1);

    void onNestedScroll(final View p0, final int p1, final int p2, final int p3, final int p4, final int p5);

}
