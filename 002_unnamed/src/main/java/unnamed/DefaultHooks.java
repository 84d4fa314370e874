/*
 * Callback interface whose four hooks all default to no-ops: the three returning hooks hand back
 * Unit.INSTANCE at once, and onClose does nothing.
 */
package unnamed;

import kotlin.Unit;

public interface DefaultHooks {
    public default Object onStateChanged(boolean state, SuspendCallback callback) {
        return Unit.INSTANCE;
    }

    public default Object onRequest(SuspendCallback callback) {
        return Unit.INSTANCE;
    }

    public default Object onResult(boolean state, SuspendCallback callback) {
        return Unit.INSTANCE;
    }

    public default void onClose() {
    }
}
