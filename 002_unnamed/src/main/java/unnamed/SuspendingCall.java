/*
 * Resumption state for StringUtils3.awaitSuspend. invokeSuspend records the result, sets the top
 * bit of label and re-enters awaitSuspend with null arguments and this continuation.
 */
package unnamed;

public final class SuspendingCall extends ContinuationBase {
    public Object result;
    public zy savedValue;
    public int label;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;

        return StringUtils3.awaitSuspend(null, null, this);
    }

    public SuspendingCall(Continuation3 continuation3) {
        super(continuation3);
    }
}
