/*
 * Carries the suspended state of FindAppsPrefs.setFilter between suspension points: a label int, a
 * filter key, the last resumed value and the prefs object whose setFilter is entered again.
 */
package unnamed;

import com.lorsaza.gphone.acc.widget.FindApps.FindAppsPrefs;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.lorsaza.gphone.acc.widget.FindApps.FindAppsPrefs", f = "FindAppsPrefs.kt", l = {
        72,
        74
}, m = "SetFilter")
public final class SetFilterContinuation extends ContinuationImpl {
    public int labelIndex;
    public String filterKey;
    public Object result;
    public final FindAppsPrefs prefs;

    public SetFilterContinuation(FindAppsPrefs findAppsPrefs, ContinuationImpl continuation) {
        super(continuation);
        this.prefs = findAppsPrefs;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Keeps the resumed value before re-entering setFilter.
        this.result = result;
        // flag the state machine as resumed
        this.labelIndex |= Integer.MIN_VALUE;
        // setFilter runs again with a null first argument and this same object, so the saved
        // label, key and result travel with it.
        return this.prefs.setFilter(null, this);
    }
}
