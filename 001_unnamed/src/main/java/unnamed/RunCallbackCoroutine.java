package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlinx.coroutines.CoroutineScope;

/**
 * The coroutine AsyncMessageHandler launches for a posted SuspendRunnableTask: it runs the task's
 * executeSuspend.
 */
@DebugMetadata(c = "unnamed.RunCallbackCoroutine", f = "AsyncMessageHandler.java", l = {}, m = "invokeSuspend")
public final class RunCallbackCoroutine extends SuspendLambdaBase implements BinaryLambda {
    public final SuspendRunnableTask task;
    public int label;

    public RunCallbackCoroutine(SuspendRunnableTask task, Continuation continuation) {
        super(2, continuation);
        this.task = task;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new RunCallbackCoroutine(task, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((RunCallbackCoroutine) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // label 0 starts the task; 1 is the resumption after it suspended.
        ResultKt.throwOnFailure(result);
        if (label == 0) {
            label = 1;
            final Object r = task.executeSuspend(this);
            if (r == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return r;
            }
        }
        return Unit.INSTANCE;
    }
}
