/*
 * Resume point for SessionRunner.runSession. invokeSuspend saves the delivered result, sets the
 * sign bit of labelBits, and calls runSession again with a null second argument and this same
 * continuation.
 */
package unnamed;

public final class OwnerContinuation2 extends ContinuationBase {
    public Object value, result;
    public Flow job;
    public LambdaBase collector;
    public final SessionRunner owner;
    public int labelBits;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        labelBits |= Integer.MIN_VALUE;
        return SessionRunner.runSession(this.owner, null, this);
    }

    public OwnerContinuation2(SessionRunner sessionRunner, ContinuationBase continuation) {
        super(continuation);
        this.owner = sessionRunner;
    }
}
