/*
 * Continuation that calls establishTextInputSession again with itself whenever it is resumed, then
 * reports suspension.
 */
package unnamed;

public final class SuspendContinuation5 extends ContinuationBase {
    public Object result;
    public int suspendState;

    public SuspendContinuation5(Continuation continuation) {
        super(continuation);
    }

    @Override  // unnamed.ContinuationBase
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // Setting the high bit flags this continuation as resumed, so the callee can recognize it.
        this.suspendState |= 0x80000000;
        TextInputSessionKt.establishTextInputSession(null, null, this);
        return CoroutineSignals.COROUTINE_SUSPENDED;
    }
}
