/*
 * Resumption state for collecting a MappedFlow. When resumed, it stores the result, sets the top
 * bit of label and calls flow.collect again with a null collector and itself.
 */
package unnamed;

public final class CollectContinuation3 extends ContinuationBase {
    public int label;
    public Object result;
    public final MappedFlow flow;

    public CollectContinuation3(MappedFlow flow, Continuation3 continuation) {
        super(continuation);
        this.flow = flow;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;

        return flow.collect(null, this);
    }
}
