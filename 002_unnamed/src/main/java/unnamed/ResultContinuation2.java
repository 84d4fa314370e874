/*
 * Continuation state for a suspending call on PendingCallHandler. On resume it stores the result,
 * sets the sign bit of label and re-enters startWithContinuation with itself.
 */
package unnamed;

public final class ResultContinuation2 extends ContinuationBase {
    public int label;
    public final PendingCallHandler this$0;
    public Object result;

    public ResultContinuation2(PendingCallHandler handler, ContinuationBase completion) {
        super(completion);
        this.this$0 = handler;
        int i = (-1723637307) - (-1657995264);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit and keeps the lower label bits unchanged.
        this.label |= Integer.MIN_VALUE;
        this.this$0.startWithContinuation(this);
        return ContinuationMarker.VALUE;
    }
}
