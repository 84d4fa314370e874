/*
 * Passes the given dispatcher and the fixed priority 1_000_000 to PredictiveBackHandler and adds
 * no behavior of its own.
 */
package unnamed;

import android.window.OnBackInvokedDispatcher;

/** Back-press handler registered at PRIORITY_OVERLAY. */
public final class BackPriorityCallback extends PredictiveBackHandler {

    public BackPriorityCallback(OnBackInvokedDispatcher r) {
        super(r, 1_000_000);
    }
}
