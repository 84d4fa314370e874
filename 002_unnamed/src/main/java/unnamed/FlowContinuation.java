/*
 * Keeps the suspension state of TextClassifierWrapper.classifyText: the L$ fields and timeout hold
 * its values across suspensions, and label records where it resumes.
 */
package unnamed;

public final class FlowContinuation extends ContinuationBase {
    public Object L$0;
    public ViewState2 L$1;
    public Flow L$2;
    public ViewState2 L$3;
    public CharSequence L$4;
    public final TextClassifierWrapper owner;
    public long timeout;
    public Object result;
    public int label;

    public FlowContinuation(TextClassifierWrapper textClassifierWrapper, ContinuationBase continuationBase) {
        super(continuationBase);
        this.owner = textClassifierWrapper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label marks the call as a resume. classifyText is then
        // re-entered with this object.
        this.label |= Integer.MIN_VALUE;
        return this.owner.classifyText(null, 0L, null, this);
    }
}
