/*
 * Suspending two-argument lambda that hands a bound value to a SuspendResultRunnable. invoke
 * builds a fresh instance for the given continuation through create and starts it with Unit.
 * invokeSuspend calls runnable.onResultSuspend once, at label 0, and passes the suspension marker
 * back if that call suspends.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.lorsaza.gphone.base.os.PostOnlyHandler$_HandleCallbackWithToken$1", f = "blHandler.kt", l = {}, m = "invokeSuspend")
public final class PostCallbackCoroutine extends SuspendLambdaBase implements BinaryLambda {
    public final SuspendResultRunnable runnable;
    public final Object boundValue;
    // 0 before the handler call and 1 after it. A resume at label 1 goes straight to returning
    // Unit.
    public int label;

    public PostCallbackCoroutine(SuspendResultRunnable runnable, Object boundValue, Continuation continuation2) {
        super(2, continuation2);
        this.runnable = runnable;
        this.boundValue = boundValue;
    }

    @Override // unnamed.SuspendLambdaBase
    public final Continuation create(Object obj, Continuation continuation2) {
        // The new instance keeps the runnable and boundValue.
        return new PostCallbackCoroutine(this.runnable, this.boundValue, continuation2);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Hands the posted value to the runnable's suspending handler; label 1 is the resumption
        // after it suspended.
        ResultKt.throwOnFailure(result);
        if (label == 0) {
            label = 1;
            final Object r = runnable.onResultSuspend(boundValue, this);
            if (r == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return r;
            }
        }
        return Unit.INSTANCE;
    }

    @Override // unnamed.BinaryLambda
    public final Object invoke(Object obj, Object obj2) {
        // obj is cast to CoroutineScope, but the new instance does not keep it.
        return ((PostCallbackCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }
}
