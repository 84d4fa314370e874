/*
 * Suspend lambda for preferences editing that stores filterValue under FindAppsPrefs.FILTER_KEY.
 * invoke builds a fresh instance bound to the given MutablePreferences through create and runs
 * invokeSuspend on it directly. The body has no suspension points, so the write finishes in that
 * one step and Unit is returned.
 */
package unnamed;

import androidx.datastore.preferences.core.MutablePreferences;

import com.lorsaza.gphone.acc.widget.FindApps.FindAppsPrefs;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.Unit;

@DebugMetadata(c = "com.lorsaza.gphone.acc.widget.FindApps.FindAppsPrefs$SetFilter$2", f = "FindAppsPrefs.kt", l = {}, m = "invokeSuspend")
public final class SetFilterCoroutine extends SuspendLambdaBase implements BinaryLambda {
    // Set only by create; invokeSuspend needs it in place before it runs.
    public Object preferences;

    public final String filterValue;

    public SetFilterCoroutine(String str, Continuation<? super SetFilterCoroutine> continuation) {
        // Declares an arity of 2: the preferences and the continuation.
        super(2, (Continuation) continuation);
        this.filterValue = str;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each invocation gets its own instance, so the bound preferences are not shared between
        // runs.
        SetFilterCoroutine setFilterCoroutine = new SetFilterCoroutine(this.filterValue, continuation);
        setFilterCoroutine.preferences = obj;
        return setFilterCoroutine;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        MutablePreferences mutablePreferences = (MutablePreferences) obj;
        return ((SetFilterCoroutine) create(mutablePreferences, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows when the value passed in is a failure result, before any write is made.
        ResultKt.throwOnFailure(obj);
        ((MutablePreferences) this.preferences).set(FindAppsPrefs.FILTER_KEY, filterValue);
        return Unit.INSTANCE;
    }
}
