/*
 * Continuation that stores a resumed value and re-enters a FlowEmitter's emit with itself.
 */
package unnamed;

public final class EmitContinuation extends ContinuationBase {

	public final FlowEmitter emitter;
    public Object result;
    public int suspendState;

	public EmitContinuation(FlowEmitter emitter, Continuation3 continuation) {
        super(continuation);
        this.emitter = emitter;
    }

	@Override
	public final Object invokeSuspend(Object obj) {
        result = obj;
        // Sets only the sign bit of suspendState and keeps its other bits, then calls emit with a
        // null first argument and returns emit's result.
        suspendState |= Integer.MIN_VALUE;
        return emitter.emit(null, this);
    }
}
