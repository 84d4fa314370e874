/*
 * Forwards insets to the view's own dispatchApplyWindowInsets and returns the insets that call
 * produces.
 */
package unnamed;

import android.view.View;
import android.view.WindowInsets;

public abstract class InsetsDispatcher {

    public static WindowInsets dispatchInsets(View view, WindowInsets insets) {

        // Reads Defaults10 before dispatching; the value itself is not used.
        int ignored = Defaults10.DEFAULT;

        return view.dispatchApplyWindowInsets(insets);
    }
}
