/*
 * Nested-scroll callback variant that also receives a consumed array alongside the distances and
 * the scroll type.
 */
package unnamed;

import android.view.View;
import androidx.core.view.NestedScrollingParent2;

public interface NestedScrollListener extends NestedScrollingParent2 {
    void onNestedScroll(View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type, int[] consumed);
}
