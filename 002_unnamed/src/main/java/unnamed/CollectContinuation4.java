/*
 * A continuation frame for a flow collection: invokeSuspend stores the resumed value, marks label
 * as resumed and calls collect again with this frame.
 */
package unnamed;

public final class CollectContinuation4 extends ContinuationBase {
    public int label;
    public Object result;
    public final FlowCombiner flow;

    public CollectContinuation4(FlowCombiner flowCombiner, Continuation3 continuation) {
        super(continuation);
        this.flow = flowCombiner;
        int unusedMask = 0xffffffff ^ 0xfffffff9;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resumed call while the lower bits keep the suspension point.
        this.label |= Integer.MIN_VALUE;
        return this.flow.collect(null, this);
    }
}
