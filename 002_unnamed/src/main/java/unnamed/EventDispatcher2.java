/*
 * For each entry of the map held in current, builds a dramerex.b3 and hands it to f34.a with the
 * AdScope source. It does this at three lifecycle points: defaultValue, onBegin and onEnd. The
 * calls differ only in the byte passed to b3, which is 12, 4 or 9.
 */
package unnamed;

import dramerex.f34;
import dramerex.yj3;

import java.util.Map;
import java.util.Set;

public final class EventDispatcher2 extends StateHolder3 implements EventHandler2 {
    public EventDispatcher2(AdScope scope, Map map, yj3 config) {
        super(scope, map, config);
    }

    @Override
    public final Object defaultValue(CoroutineCallback callback) {
        // Every key must be a String and every value a RetryPolicy2, or the casts throw
        // ClassCastException. An empty map sends nothing.
        for (Map.Entry entry : (Set<Map.Entry>) ((Map) current).entrySet()) {
            f34.a((AdScope) source, null, new dramerex.b3((String) entry.getKey(), (RetryPolicy2) entry.getValue(), null, (byte) 12), 3);
        }
        // Returns the unit value only after every entry has been handed on.
        return UnitValue.INSTANCE;
    }

    @Override
    public final void onBegin(LifecycleSource lifecycleSource) {
        for (Map.Entry entry : (Set<Map.Entry>) ((Map) current).entrySet()) {
            f34.a((AdScope) source, null, new dramerex.b3((String) entry.getKey(), (RetryPolicy2) entry.getValue(), null, (byte) 4), 3);
        }
    }

    @Override
    public final void onEnd(LifecycleSource lifecycleSource) {
        for (Map.Entry entry : (Set<Map.Entry>) ((Map) current).entrySet()) {
            f34.a((AdScope) source, null, new dramerex.b3((String) entry.getKey(), (RetryPolicy2) entry.getValue(), null, (byte) 9), 3);
        }
    }
}
