package unnamed;

public final class SuspendResumer extends ContinuationBase {

    public final AdsPrefetchHelper owner;
    public Object result;
    public int label;

    public SuspendResumer(AdsPrefetchHelper owner, ContinuationBase suspendedContinuation) {
        super(suspendedContinuation);
        this.owner = owner;
    }

    /**
     * Coroutine-resume plumbing: stash the incoming result, set the sign bit
     * on the state-machine label to mark this as a resume, then re-enter the
     * owner with this continuation.
     */
    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return owner.fetchIntOrZero(null, this);
    }
}
