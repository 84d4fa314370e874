/*
 * Continuation for a suspended emit on flow: it records the resumed result, sets the sign bit of
 * label to mark that it is resuming, then re-enters flow.emit with itself.
 */
package unnamed;

public final class FlowCollectorContinuation extends ContinuationBase {

	public int label;

	public Object result;

	public final StatefulEmitter flow;

	public Emitter mutex;

	public FlowCollectorContinuation(final StatefulEmitter flow, final Continuation3 continuation) {
		super(continuation);
		this.flow = flow;
	}

	@Override
	public final Object invokeSuspend(final Object result) {
		this.result = result;
		this.label |= Integer.MIN_VALUE;
		return this.flow.emit(null, this);
	}
}
