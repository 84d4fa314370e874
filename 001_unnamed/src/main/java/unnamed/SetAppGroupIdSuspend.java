/*
 * Suspend lambda that stores a fixed group id in MutablePreferences under the FindAppsPrefs
 * app-group-id key. invoke makes a fresh instance through create, bound to the preferences and the
 * continuation. It then runs invokeSuspend at once, which sets the value and returns Unit without
 * suspending.
 */
package unnamed;

import androidx.datastore.preferences.core.MutablePreferences;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.Unit;

@DebugMetadata(c = "com.lorsaza.gphone.acc.widget.FindApps.FindAppsPrefs$SetAppGroupId$2", f = "FindAppsPrefs.kt", l = {}, m = "invokeSuspend")
public final class SetAppGroupIdSuspend extends SuspendLambdaBase implements BinaryLambda {
    // Set only by create; invokeSuspend casts it to MutablePreferences.
    public Object prefs;
    public final long groupId;

    public SetAppGroupIdSuspend(long j, Continuation<? super SetAppGroupIdSuspend> continuation) {
        super(2, continuation);
        this.groupId = j;
    }

    @Override // unnamed.SuspendLambdaBase
    public final Continuation create(Object obj, Continuation continuation) {
        SetAppGroupIdSuspend setAppGroupIdSuspend = new SetAppGroupIdSuspend(this.groupId, continuation);
        setAppGroupIdSuspend.prefs = obj;
        return setAppGroupIdSuspend;
    }

    @Override // unnamed.SuspendLambdaBase
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the incoming result is a failure, before the preferences are touched.
        ResultKt.throwOnFailure(obj);
        ((MutablePreferences) this.prefs).set(com.lorsaza.gphone.acc.widget.FindApps.FindAppsPrefs.appGroupIdKey, new Long(this.groupId));
        return Unit.INSTANCE;
    }

    @Override // unnamed.BinaryLambda
    public final Object invoke(Object obj, Object obj2) {
        MutablePreferences preferences = (MutablePreferences) obj;
        return ((SetAppGroupIdSuspend) create(preferences, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }
}
