/*
 * Fans a signal out to every entry of the map kept by the base class. It launches one task per
 * entry in the stored scope and returns Unit at once, without waiting for the tasks. onSignal
 * builds a CoroutineTask and onDefaultSignal builds a SuspendTask. Each task gets the entry's key
 * and value plus the signal arguments. The continuation is never used, so neither method suspends.
 */
package unnamed;

import dramerex.f34;
import dramerex.ik3;
import dramerex.l2;
import dramerex.m21;
import dramerex.yj3;

import java.util.Iterator;
import java.util.Map;

public final class CoroutineMapLauncher extends DataHolderBase implements AdSignalHandler {
    public CoroutineMapLauncher(ResultProvider scope, Map map, yj3 options) {
        super(scope, map, options);
    }

    @Override
    public final Object onSignal(ik3 type, l2 request, SignalContext context, Continuation continuation) {
        Iterator iterator = ((Map) this.map).entrySet().iterator();
        while (iterator.hasNext()) {
            // Keys must be Strings and values Flagged, or the casts throw ClassCastException. An
            // empty map launches nothing.
            Map.Entry entry = (Map.Entry)iterator.next();
            String string = (String)entry.getKey();
            Flagged flagged = (Flagged)entry.getValue();
            CoroutineTask task = new CoroutineTask(string, flagged, null, type, request, context);
            f34.a((ResultProvider)this.scope, null, task, 3);
        }
        return KotlinUnit.INSTANCE;
    }

    @Override
    public final Object onDefaultSignal(m21 type, SignalContext context, Continuation continuation) {
        Iterator iterator = ((Map) this.map).entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry)iterator.next();
            String string = (String)entry.getKey();
            Flagged flagged = (Flagged)entry.getValue();
            SuspendTask task = new SuspendTask(string, flagged, null, type, context, (byte)25);
            f34.a((ResultProvider)this.scope, null, task, 3);
        }
        return KotlinUnit.INSTANCE;
    }
}
