/*
 * A continuation for a suspended call to flow.emit: on resume it stores the incoming result and
 * calls emit again with itself as the continuation.
 */
package unnamed;

public final class EmitContinuation5 extends ContinuationBase {
    public final TaskSubmission flow;
    public Object label;
    public int labelBits;
    public Object result;
    public CoroutineJob configChanges;

    public EmitContinuation5(TaskSubmission flow, Continuation3 completion) {
        super(completion);
        this.flow = flow;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.label = result;
        // The top bit of labelBits is set before re-entering emit, which then reads this
        // continuation's state.
        this.labelBits |= Integer.MIN_VALUE;
        return this.flow.emit(null, this);
    }
}
