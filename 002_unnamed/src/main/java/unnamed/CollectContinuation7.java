/*
 * Resume state for collecting flow: invokeSuspend saves the incoming value, sets the sign bit of
 * label, and re-enters flow.collect with a null collector and itself as continuation.
 */
package unnamed;

public final class CollectContinuation7 extends ContinuationBase {
    public FlowSink collector;
    public final FlowCombiner flow;
    public Object result;
    public int label;

    public CollectContinuation7(FlowCombiner shared, Continuation3 completion) {
        super(completion);
        this.flow = shared;
    }

    @Override // unnamed.ContinuationBase
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return flow.collect(null, this);
    }
}
