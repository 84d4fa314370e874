/*
 * Keeps the pending target and resume point of a suspended Repository.fetch call, and re-enters
 * fetch with itself when resumed, after flagging label's sign bit.
 */
package unnamed;

public final class PiSuspendState extends ContinuationBase {
    public PendingTarget target;
    public Object result;
    public int label;
    public final Repository owner;

    public PiSuspendState(final Repository owner, final ContinuationBase continuationBase) {
        super(continuationBase);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.fetch(this);
    }
}
