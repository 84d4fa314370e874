/*
 * Saves the progress of a suspended MappedFlow.collect call; on resume it stores the incoming
 * value and re-enters collect with itself as the continuation.
 */
package unnamed;

public final class FlowCollectContinuation extends ContinuationBase {

	public final MappedFlow flow;
	public int label;
	public Object result;

	public FlowCollectContinuation(MappedFlow flow, Continuation3 completion) {
		super(completion);
		this.flow = flow;
	}

	@Override
	public final Object invokeSuspend(Object result) {
		this.result = result;
		// flag the state machine as resumed
		label |= Integer.MIN_VALUE;
		return flow.collect(null, this);
	}
}
