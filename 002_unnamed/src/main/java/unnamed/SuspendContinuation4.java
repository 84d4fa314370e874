/*
 * Continuation that resumes a gesture handler. Each resumption stores the incoming result, marks
 * the label and calls back into the host.
 */
package unnamed;

public final class SuspendContinuation4 extends ContinuationBase {

    public Object result;

    public LifecycleScope scope;

    public int labelState;

    public final GestureHost host;

    public SuspendContinuation4(GestureHost handler, ContinuationBase completion) {
        super(completion);
        this.host = handler;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // the sign bit marks this call as a resumption
        this.labelState |= Integer.MIN_VALUE;
        // Passes this continuation back in, so the host gets the stored result and flagged label
        // rather than a fresh frame.
        return host.handleGesture(null, this);
    }
}
