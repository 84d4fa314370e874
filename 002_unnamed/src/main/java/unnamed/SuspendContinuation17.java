/*
 * Continuation for FrameAwaiter.awaitFrame: it stores the resumed result, sets the sign bit of
 * label, and calls awaitFrame again with null and itself.
 */
package unnamed;

public final class SuspendContinuation17 extends ContinuationBase {
    public int label;
    public Object result;
    public ChoreographerClock scope;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return FrameAwaiter.awaitFrame(null, this);
    }

    public SuspendContinuation17(Continuation3 continuation) {
        super(continuation);
    }
}
