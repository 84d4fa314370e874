/*
 * Suspend-function continuation that saves the resumed value, sets the top bit of label, and
 * re-enters catchSuspendError with itself.
 */
package unnamed;

public final class ContinuationWrapper extends ContinuationBase {
    public Object result;
    public Throwable exception;
    public int label;

    public ContinuationWrapper(Continuation3 continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return SharedHelpers.catchSuspendError(null, null, null, this);
    }
}
