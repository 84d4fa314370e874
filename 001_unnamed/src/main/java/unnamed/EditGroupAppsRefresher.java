/*
 * Coroutine body that refreshes the owner fragment's app list adapter. invoke builds a fresh
 * instance through create, bound to the same owner and the given continuation, and runs
 * invokeSuspend at once. invokeSuspend rethrows a failed incoming result, calls update on the
 * adapter obtained through the owner's getValue, and returns Unit without suspending.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(
        c = "com.lorsaza.gphone.acc.group.ui.EditGroupAppsListFrg$OnGroupsOfAppsUpdated$1",
        f = "EditGroupAppsListFrg.kt",
        l = {},
        m = "invokeSuspend"
)
public final class EditGroupAppsRefresher extends SuspendLambdaBase implements BinaryLambda {
    public final AppGroupFragment owner;

    public EditGroupAppsRefresher(AppGroupFragment owner, Continuation<? super EditGroupAppsRefresher> completion) {
        // Arity 2 matches invoke's two arguments, the coroutine scope and the continuation.
        super(2, (Continuation) completion);
        this.owner = owner;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new EditGroupAppsRefresher(this.owner, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        ((com.lorsaza.gphone.acc.group.ui.BaseGroupAppsListFrg.AppListAdapter) this.owner
                .adapter.getValue()).update();
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((EditGroupAppsRefresher) this.create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }
}
