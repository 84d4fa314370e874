/*
 * Resumes a suspended ChannelForwardCollector.emit call by storing the resumed value and
 * re-entering emit with this object as its continuation.
 */
package unnamed;

public final class EmitContinuation4 extends ContinuationBase {
    public Object result;
    /**
     * Resume state; its sign bit is set before re-entry.
     */
    public int label;
    public final ChannelForwardCollector owner;

    public EmitContinuation4(ChannelForwardCollector owner, Continuation3 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object data) {
        this.result = data;
        // Marks the call as resumed from a suspension point.
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
