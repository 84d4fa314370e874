/*
 * Handles a response by passing state 3 to the listener in the d61 argument's v field, if one is
 * set, and returning VoidResult without using the map or callback.
 */
package unnamed;

import java.util.Map;

public final class AdCloseHandler implements ResponseHandler {
    @Override
    public final Object execute(dramerex.d61 d61, Map map, SuspendCallback suspendLambda) {
        AdStateListener listener = d61.v;
        if (listener != null) {
            listener.onStateChanged(3);
        }
        return VoidResult.INSTANCE;
    }

    @Override
    public final int getPriority() {
        // The priority is a fixed 17, and isCancelled below always reports true.
        return 17;
    }

    @Override
    public final boolean isCancelled() {
        return true;
    }
}
