/*
 * Coroutine body that runs a stored Runnable once and finishes with Unit. invoke makes a new
 * instance bound to the continuation through create and runs it right away, so the Runnable runs
 * on the thread calling invoke; a failed result passed in is thrown before the Runnable runs.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;

@DebugMetadata(c = "com.lorsaza.gphone.base.content.blBroadcastReceiverEx$GoAsync$2", f = "blBroadcastReceiverEx.kt", l = {}, m = "invokeSuspend")
public final class GoAsyncRunner extends SuspendLambdaBase implements BinaryLambda {
    public final Runnable runnable;

    public GoAsyncRunner(Runnable runnable, Continuation c) {
        super(2, c);
        this.runnable = runnable;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        return new GoAsyncRunner(this.runnable, completion);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        this.runnable.run();
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((GoAsyncRunner) create((CoroutineScope) p1, (Continuation) p2))
                .invokeSuspend(Unit.INSTANCE);
    }
}
