/*
 * Continuation that re-enters drp.collect with itself when the suspended collect resumes.
 */
package unnamed;

public final class FlowCollectContinuation extends ContinuationImpl {

    public Object result;
    public int label;
    public final drp flow;

    public FlowCollectContinuation(drp $receiver, Continuation continuation) {
        super(continuation);
        this.flow = $receiver;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks a resumption, so collect continues from the saved label.
        this.label |= 0x80000000;
        return this.flow.collect(null, this);
    }
}
