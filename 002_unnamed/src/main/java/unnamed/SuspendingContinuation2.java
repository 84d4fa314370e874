/*
 * Continuation that records the resumed result, sets the sign bit of label, and calls
 * SecurityUtils.resumeSuspend again with itself as the continuation.
 */
package unnamed;

public final class SuspendingContinuation2 extends ContinuationBase {
    public SuspendingContinuation2(Continuation3 continuation) {
        super(continuation);
    }

    @Override
    public Object invokeSuspend(Object result) {
        this.result = result;
        label |= Integer.MIN_VALUE;
        return SecurityUtils.resumeSuspend(null, null, this);
    }

    public int label;

    public Object result;
}
