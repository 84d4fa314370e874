/*
 * Holds the resume state of one suspended call into MultiTypeWrapper.runSuspendBlock, keeping the
 * saved state, flow and last result in fields. invokeSuspend stores the result and re-enters
 * runSuspendBlock with itself as the continuation.
 */
package unnamed;

public final class StateContinuation extends ContinuationBase {

    public Flow state;
    public LambdaBase flow;
    public Object result;
    public int label;
    public final MultiTypeWrapper outer;

    public StateContinuation(final MultiTypeWrapper outer, final Continuation3 completion) {
        super(completion);
        this.outer = outer;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // marks the continuation as resumed
        this.label |= Integer.MIN_VALUE;

        return this.outer.runSuspendBlock(null, this);
    }
}
