/*
 * Continuation state for the suspend function Defaults13.awaitResult. invokeSuspend stores the
 * resumed value in result, sets the sign bit of label, and re-enters awaitResult with this state.
 */
package unnamed;

public final class SuspendContinuationState extends ContinuationBase {
    public int label;
    public ErrorHolder2 state;
    public Object result;
    public ThrowingEmitter2 owner;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The top bit marks the call as a resumption, not a fresh call, following the Kotlin
        // coroutine convention.
        this.label |= Integer.MIN_VALUE;
        return Defaults13.awaitResult(null, this);
    }

    public SuspendContinuationState(Continuation3 continuation3) {
        super(continuation3);
    }
}
