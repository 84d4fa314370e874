/*
 * Fans out the key-to-Flagged entries held in the inherited configChanges map. execute splits that
 * map in two: entries in the first part are handed to the sender with trySend, and entries in the
 * second part each go to f34.a together with the scope. onStart and onStop pass every entry to
 * f34.a, tagged 2 and 5 respectively. None of the three methods waits for the work it hands off,
 * and each returns KotlinUnit.INSTANCE at once.
 */
package unnamed;

import dramerex.f34;
import dramerex.yj3;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public final class EntryDispatcher extends DataHolderBase implements ContinuationHandler {
    @Override
    public final Object execute(Request2 request, Continuation3 onAttached) {
        Request2 run;
        // DataHolderBase.split builds both maps from configChanges, so what execute sends depends
        // entirely on how split assigns each entry.
        PositionedItem split = DataHolderBase.split((Map) configChanges);
        Map first = (Map) split.first;
        Map second = (Map) split.second;
        // The emptiness check only skips creating the iterator. An empty map would send nothing
        // either way.
        if (!first.isEmpty()) {
            Iterator iterator = first.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry entry = (Map.Entry) iterator.next();
                String str = (String) entry.getKey();
                // Every entry in the first map gets its own dramerex.of, built from the key,
                // the spec and the request.
                Flagged spec = (Flagged) entry.getValue();
                ((yj3) sender).b.trySend_JP2dKIU(new dramerex.of(str, spec, null, request));
            }
        }
        run = request;
        for (Map.Entry entry : (Set<Map.Entry>) second.entrySet()) {
            String itemDataRole = (String) entry.getKey();
            Flagged spec = (Flagged) entry.getValue();
            // run is always just request. Each d3 gets the key, the spec and that same request,
            // with tag 2.
            run = request;
            f34.a((ResultProvider) scope, null, new dramerex.d3(itemDataRole, spec, null, run, (byte) 2), 3);
        }
        return KotlinUnit.INSTANCE;
    }

    @Override
    public final Object onStart(Continuation3 child) {
        // The onStart and onStop loops are identical except for the byte tag given to b3: 2 here
        // and 5 in onStop.
        Iterator iterator = ((Map) configChanges).entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            String str = (String) entry.getKey();
            Flagged spec = (Flagged) entry.getValue();
            f34.a((ResultProvider) scope, null, new dramerex.b3(str, spec, null, (byte) 2), 3);
        }
        return KotlinUnit.INSTANCE;
    }

    @Override
    public final Object onStop(Continuation3 child) {
        Iterator iterator = ((Map) configChanges).entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            String str = (String) entry.getKey();
            Flagged spec = (Flagged) entry.getValue();
            f34.a((ResultProvider) scope, null, new dramerex.b3(str, spec, null, (byte) 5), 3);
        }
        return KotlinUnit.INSTANCE;
    }

    /**
     * The map becomes configChanges, which all three methods read on every call.
     */
    public EntryDispatcher(ResultProvider resultProvider, Map map, yj3 sender) {
        super(resultProvider, map, sender);
    }
}
