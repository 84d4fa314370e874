/*
 * Continuation for a CoroutineScopeHolder suspend call: on resume it stores the result, sets
 * label's sign bit, and calls owner.runSuspend again with itself.
 */
package unnamed;

public final class SuspendingState extends ContinuationBase {
    public SuspendingState(CoroutineScopeHolder scope, ContinuationBase continuation) {
        super(continuation);
        owner = scope;
    }

    @Override
    public Object invokeSuspend(Object result) {
        this.result = result;
        label |= Integer.MIN_VALUE;
        return owner.runSuspend(null, null, this);
    }

    public boolean flagA;

    public int label;

    public Object result;

    public final CoroutineScopeHolder owner;
}
