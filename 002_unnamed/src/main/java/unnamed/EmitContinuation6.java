/*
 * Holds the result and state word of a suspended StatefulEmitter.emit call, and re-enters emit
 * when resumed.
 */
package unnamed;

public final class EmitContinuation6 extends ContinuationBase {
    public final StatefulEmitter emitter;
    public Object result;
    public int state;
    public Emitter collector;

    public EmitContinuation6(StatefulEmitter emitter, Continuation2 completion) {
        super(completion);
        this.emitter = emitter;
    }

    @Override
    public Object invokeSuspend(Object $result) {
        result = $result;
        // The sign bit 0x80000000 is set on state before emit is called again with null and this
        // continuation, which carries the stored result.
        state |= 0x80000000;
        return emitter.emit(null, this);
    }
}
