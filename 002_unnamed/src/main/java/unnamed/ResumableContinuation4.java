/*
 * Continuation frame that keeps a suspending routine's dispatcher, state label, flag, request,
 * response and last result between suspensions.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

public final class ResumableContinuation4 extends ContinuationBase {
    public TaskDispatcher owner;
    public int label;
    public AtomicBoolean started;
    public Holder request;
    public ChannelIteratorImpl response;
    public Object result;

    @Override // unnamed.ContinuationBase
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label while keeping the low bits of the saved state, then re-enters
        // CompatUtils.invokeSuspend with this frame and the delivered result.
        this.label |= Integer.MIN_VALUE;
        return CompatUtils.invokeSuspend(this);
    }

    public ResumableContinuation4(Continuation3 continuation3) {
        super(continuation3);
    }
}
