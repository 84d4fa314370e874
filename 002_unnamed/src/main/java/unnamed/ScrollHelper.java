/*
 * Chooses a scroll implementation by API level: a ScrollFeedbackAdapter bound to the view on 35
 * and above, otherwise a PrefetchUtils that does not reference the view.
 */
package unnamed;

import android.os.Build;

import androidx.core.widget.NestedScrollView;

public final class ScrollHelper {
    public final ScrollImpl scrollImpl;

    public ScrollHelper(NestedScrollView view) {
        if (Build.VERSION.SDK_INT >= 35) {
            scrollImpl = new ScrollFeedbackAdapter(view);
        } else {
            scrollImpl = new PrefetchUtils((byte) 16);
        }
    }
}
