/*
 * Continuation that suspends every time it is invoked and hands itself to DelayScheduler to be
 * resumed later.
 */
package unnamed;

public final class SuspendContinuation21 extends ContinuationBase {
    public int label;
    public Object result;

    public SuspendContinuation21(Continuation3 completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the top bit of label and leaves the lower 31 bits untouched, so any state number
        // already stored there survives.
        this.label |= Integer.MIN_VALUE;
        DelayScheduler.scheduleResume(this);
        return SuspendMarker.COROUTINE_SUSPENDED;
    }
}
