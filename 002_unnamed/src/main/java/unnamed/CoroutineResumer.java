/*
 * Continuation frame for a suspend call to Defaults13.execute: invokeSuspend stores the resumed
 * result, sets the sign bit of resumeState, and re-enters execute with this frame.
 */
package unnamed;

public final class CoroutineResumer extends ContinuationBase {
    public int resumeState;
    public Object result;
    public StatefulEmitter owner;
    public ErrorHolder2 flow;

    public CoroutineResumer(final Continuation3 continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.resumeState |= Integer.MIN_VALUE;
        return Defaults13.execute(null, null, this);
    }
}
