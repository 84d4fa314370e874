/*
 * Fans each incoming call out to every entry of the map held by DataHolderBase. For each String
 * key and its Flagged value, a method wraps the pair, together with the call's argument where
 * there is one, in a dramerex.d3 or b3 object and passes that, with the shared scope, to f34.a.
 * Each method returns Unit.INSTANCE as soon as its loop ends, without using its continuation, and
 * does nothing when the map is empty. The byte given last to each wrapper differs per method (15,
 * 24, 20, 17, 19), which keeps the five operations apart.
 */
package unnamed;

import dramerex.f34;
import dramerex.ik3;
import dramerex.yj3;

import java.util.Map;
import java.util.Set;

public final class EntryBroadcastDispatcher extends DataHolderBase implements EntryListener, Flagged {
    public EntryBroadcastDispatcher(CoroutineScope coroutineScope, Map map, yj3 config) {
        super(coroutineScope, map, config);
    }

    @Override
    public final Object a(ik3 request, Continuation2 continuation) {
        // Entries are visited in the map's own iteration order. A key that is not a String or a
        // value that is not Flagged makes the casts throw ClassCastException partway through the
        // loop.
        for (Map.Entry entry : (Set<Map.Entry>) ((Map) this.entries).entrySet()) {
            String key = (String) entry.getKey();
            Flagged value = (Flagged) entry.getValue();
            f34.a((CoroutineScope) this.scope, null, new dramerex.d3(key, value, null, request, (byte) 15), 3);
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object a(EventPayload payload, Continuation2 continuation) {
        for (Map.Entry entry : (Set<Map.Entry>) ((Map) this.entries).entrySet()) {
            String key = (String) entry.getKey();
            Flagged value = (Flagged) entry.getValue();
            f34.a((CoroutineScope) this.scope, null, new dramerex.d3(key, value, null, payload, (byte) 24), 3);
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object b(Map map, ContinuationFrame continuation) {
        for (Map.Entry entry : (Set<Map.Entry>) ((Map) this.entries).entrySet()) {
            String key = (String) entry.getKey();
            Flagged value = (Flagged) entry.getValue();
            f34.a((CoroutineScope) this.scope, null, new dramerex.d3(key, value, null, map, (byte) 20), 3);
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object c(Continuation2 continuation) {
        for (Map.Entry entry : (Set<Map.Entry>) ((Map) this.entries).entrySet()) {
            String key = (String) entry.getKey();
            Flagged value = (Flagged) entry.getValue();
            f34.a((CoroutineScope) this.scope, null, new dramerex.b3(key, value, null, (byte) 17), 3);
        }
        return Unit.INSTANCE;
    }

    @Override
    public final void j() {
        // j has no argument and no result, so the wrapper carries only the key and value.
        for (Map.Entry entry : (Set<Map.Entry>) ((Map) this.entries).entrySet()) {
            String key = (String) entry.getKey();
            Flagged value = (Flagged) entry.getValue();
            f34.a((CoroutineScope) this.scope, null, new dramerex.b3(key, value, null, (byte) 19), 3);
        }
    }
}
