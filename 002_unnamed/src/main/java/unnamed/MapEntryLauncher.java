/*
 * Fans each incoming notification out to every handler in the map held in current: for each entry
 * it builds a dramerex.b3 or dramerex.d3 holding the key, the handler, a null, the notification's
 * argument where one was passed, and a per-method tag byte, then passes it with the scope held in
 * source to f34.a. The five notify methods differ only in that argument and tag; all but
 * notifyImmediately return UnitValue.VALUE once every entry has been passed.
 */
package unnamed;

import dramerex.f34;
import dramerex.ik3;
import dramerex.yj3;

import java.util.Map;

public final class MapEntryLauncher extends StateHolder3 implements EventSink, RetryPolicy2 {
    @Override
    public void notifyImmediately() {

        // A wrong type in current fails with ClassCastException before the loop, while a wrong
        // type in source only fails on the first entry, so an empty map never checks it.
        for (Map.Entry<String, RetryPolicy2> entry : ((Map<String, RetryPolicy2>) this.current).entrySet()) {

            String key = entry.getKey();

            CoroutineScope4 scope = (CoroutineScope4) this.source;

            RetryPolicy2 handler = entry.getValue();

            f34.a(
                    scope,
                    null,
                    new dramerex.b3(key, handler, null, (byte) 19),
                    3
            );

        }
    }

    /* Launches one coroutine per registered handler. */
    @Override
    public Object notifyBundle(NamedBundleBase bundle, SuspendCallback continuation) {

        // Entries are visited in the map's own iteration order, and the same bundle object goes
        // into every entry's block.
        for (Map.Entry<String, RetryPolicy2> entry : ((Map<String, RetryPolicy2>) this.current).entrySet()) {

            String key = entry.getKey();

            CoroutineScope4 scope = (CoroutineScope4) this.source;

            RetryPolicy2 handler = entry.getValue();
            NamedBundleBase b = bundle;

            f34.a(
                    scope,
                    null,
                    new dramerex.d3(key, handler, null, b, (byte) 24),
                    3
            );

            bundle = b;
        }
        return UnitValue.VALUE;
    }


    /**
     * The scope, handler map and config go straight to StateHolder3; this constructor itself
     * copies and checks nothing.
     */
    public MapEntryLauncher(CoroutineScope4 scope, Map handlers, yj3 config) {
        super(scope, handlers, config);
    }

    @Override
    public Object notifyEvent(ik3 event, SuspendCallback continuation) {

        for (Map.Entry<String, RetryPolicy2> entry : ((Map<String, RetryPolicy2>) this.current).entrySet()) {

            String key = entry.getKey();

            CoroutineScope4 scope = (CoroutineScope4) this.source;

            RetryPolicy2 handler = entry.getValue();
            ik3 b = event;

            f34.a(
                    scope,
                    null,
                    new dramerex.d3(key, handler, null, b, (byte) 15),
                    3
            );

            event = b;
        }
        return UnitValue.VALUE;
    }

    @Override
    public Object notifySuspending(SuspendCallback continuation) {

        // Same loop as notifyImmediately, but builds its blocks with tag 17 instead of 19 and
        // returns a value.
        for (Map.Entry<String, RetryPolicy2> entry : ((Map<String, RetryPolicy2>) this.current).entrySet()) {

            String key = entry.getKey();

            CoroutineScope4 scope = (CoroutineScope4) this.source;

            RetryPolicy2 handler = entry.getValue();
            f34.a(
                    scope,
                    null,
                    new dramerex.b3(key, handler, null, (byte) 17),
                    3
            );

        }
        return UnitValue.VALUE;
    }

    @Override
    public Object notifyParams(Map params, SuspendLambda2 continuation) {

        for (Map.Entry<String, RetryPolicy2> entry : ((Map<String, RetryPolicy2>) this.current).entrySet()) {

            String key = entry.getKey();

            CoroutineScope4 scope = (CoroutineScope4) this.source;

            RetryPolicy2 handler = entry.getValue();
            Map b = params;

            f34.a(
                    scope,
                    null,
                    new dramerex.d3(key, handler, null, b, (byte) 20),
                    3
            );
            params = b;
        }
        return UnitValue.VALUE;
    }
}
