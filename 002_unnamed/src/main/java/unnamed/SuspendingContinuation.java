/*
 * Continuation that resumes Callbacks2.runSuspending for its owner, keeping the last resumed value
 * and the label bits in its fields.
 */
package unnamed;

public final class SuspendingContinuation extends ContinuationBase {
    public Object spilledValue;
    public Callbacks2 coroutine;
    public Object lastResult;
    public int labelBits;
    public final Callbacks2 owner;

    public SuspendingContinuation(Callbacks2 callbacks2, ContinuationBase continuationBase) {
        this.owner = callbacks2;
        super(continuationBase);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.lastResult = obj;
        // Sets the top bit of labelBits before re-entering runSuspending with this object as the
        // continuation.
        this.labelBits |= Integer.MIN_VALUE;
        return Callbacks2.runSuspending(this.owner, null, this);
    }
}
