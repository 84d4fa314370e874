/*
 * Keeps the suspension state of DialogHelpers.awaitTimeout: a long, a ChoreographerClock and an
 * ObjectFunction held across suspension. invokeSuspend stores the result, marks the resume in
 * label's sign bit and re-enters awaitTimeout.
 */
package unnamed;

public final class SessionContinuation extends ContinuationBase {
    public long L$0;
    public ChoreographerClock L$1;
    public ObjectFunction L$2;
    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return DialogHelpers.awaitTimeout(null, 0L, null, this);
    }

    public SessionContinuation(Continuation3 continuation3) {
        super(continuation3);
    }
}
