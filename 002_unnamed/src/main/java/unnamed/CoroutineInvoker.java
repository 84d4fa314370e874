/*
 * Runs a suspend function against getSession() and the continuation, returning the suspended
 * marker unchanged and Unit for any completed result.
 */
package unnamed;

public interface CoroutineInvoker extends SessionScope {
    dramerex.d61 getSession();

    default Object invokeSuspending(SuspendFunction suspendFunction, ContinuationBase continuationBase) {
        Object invoke = suspendFunction.invoke(getSession(), continuationBase);
        if (invoke == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return invoke;
        }
        return Unit.INSTANCE;
    }
}
