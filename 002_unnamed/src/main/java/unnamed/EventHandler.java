/*
 * ValueRenderer that is always enabled, reports a fixed count of 17, and on render sends event 3
 * to the runtime's callbacks if any are set, ignoring the values map.
 */
package unnamed;

import dramerex.d61;

import java.util.Map;
import kotlin.Unit;

public final class EventHandler implements ValueRenderer {
    @Override
    public final boolean isEnabled() {
        return true;
    }

    @Override
    public final int getCount() {
        return 17;
    }

    @Override
    public final Object render(d61 rt, Map values, CoroutineContinuation continuation) {
        final Callbacks callbacks = rt.v;
        if (callbacks != null) {
            callbacks.dispatchEvent(3);
        }
        return Unit.INSTANCE;
    }
}
