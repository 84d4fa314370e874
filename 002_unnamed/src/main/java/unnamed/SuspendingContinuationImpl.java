/*
 * Continuation that resumes SessionWorkerManager.updateSession: invokeSuspend saves the incoming
 * result, marks label and calls updateSession again with itself.
 */
package unnamed;

public final class SuspendingContinuationImpl extends ckl {
    public int label;
    public Object result;
    public final SessionWorkerManager owner;

    public SuspendingContinuationImpl(SessionWorkerManager owner, ckl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // ORing Integer.MIN_VALUE sets only the sign bit and leaves the lower bits of label
        // unchanged; for example, 1 becomes 0x80000001.
        this.label |= Integer.MIN_VALUE;
        return owner.updateSession(null, this);
    }
}
