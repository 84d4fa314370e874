/*
 * Continuation that records the resumed result and re-enters SuspendCalls.execute with itself.
 */
package unnamed;

public final class CoroutineContinuation2 extends ContinuationBase {
    public Object result;
    public ErrorHolder2 context;
    public int label;

    public CoroutineContinuation2(ContinuationRef continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit of label marks the continuation as resumed.
        this.label |= Integer.MIN_VALUE;
        return SuspendCalls.execute(null, null, this);
    }
}
