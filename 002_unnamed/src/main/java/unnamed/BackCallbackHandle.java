/*
 * Concrete PredictiveBackHandler that passes the back dispatcher and callback priority unchanged
 * to its parent.
 */
package unnamed;

import android.window.OnBackInvokedDispatcher;

public final class BackCallbackHandle extends PredictiveBackHandler {
    public BackCallbackHandle(OnBackInvokedDispatcher dispatcher, int priority) {
        super(dispatcher, priority);
    }
}
