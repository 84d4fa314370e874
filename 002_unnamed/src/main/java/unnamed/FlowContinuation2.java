/*
 * Resumes a suspended call to flow.reloadSelection. It saves the delivered result, sets the top
 * bit of label, and re-enters the call with itself as the continuation.
 */
package unnamed;

public final class FlowContinuation2 extends ContinuationBase {
    public Object result;
    public int label;
    public final SelectableListFragment flow;

    public FlowContinuation2(SelectableListFragment flow, ContinuationBase continuation) {
        super(continuation);
        this.flow = flow;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= Integer.MIN_VALUE;
        FieldSlot[] slots = SelectableListFragment.viewProperties;
        return flow.reloadSelection(this);
    }
}
