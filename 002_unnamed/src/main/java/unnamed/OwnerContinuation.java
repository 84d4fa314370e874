/*
 * Continuation state for a suspending LatestValueSender.send call: on resumption it stores the
 * result, marks the label, and re-enters send with this object.
 */
package unnamed;

public final class OwnerContinuation extends ContinuationBase {
    public final LatestValueSender owner;
    public Object result;
    public int resultLabel;

    public OwnerContinuation(LatestValueSender latestValueSender, ContinuationBase continuationBase) {
        super(continuationBase);
        this.owner = latestValueSender;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit follows the Kotlin continuation convention that lets send tell a
        // resumption from a first call.
        this.resultLabel |= Integer.MIN_VALUE;
        return this.owner.send(null, this);
    }
}
