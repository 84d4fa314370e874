/*
 * Nested-scroll callback variant that also receives a consumed array alongside the distances and
 * the scroll type.
 */
package unnamed;

import android.view.View;

public interface NestedScrollListener extends BaseNestedScrollListener {
    void onNestedScroll(View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type, int[] consumed);
}
