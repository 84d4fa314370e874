/*
 * Resumption record for a suspended StatefulEmitter.emit call, holding the resumed result, a state
 * label and saved state between suspensions.
 */
package unnamed;

public final class EmitContinuation2 extends ContinuationBase {
    public Object result;
    public int label;
    public Object savedState;
    public final StatefulEmitter emitter;

    public EmitContinuation2(StatefulEmitter emitter, Continuation completion) {
        this.emitter = emitter;
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit of label is set to flag resumption before emit is re-entered with this
        // continuation.
        this.label |= Integer.MIN_VALUE;
        return this.emitter.emit(null, this);
    }
}
