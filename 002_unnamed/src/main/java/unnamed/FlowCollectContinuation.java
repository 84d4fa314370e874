/*
 * Saves the progress of a suspended MappedFlow.collect call; on resume it stores the incoming
 * value and re-enters collect with itself as the continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FlowCollectContinuation extends ContinuationImpl {

	public final MappedFlow flow;
	public int label;
	public Object result;

	public FlowCollectContinuation(MappedFlow flow, Continuation completion) {
		super(completion);
		this.flow = flow;
	}

	@Override
	public final Object invokeSuspend(Object result) {
		this.result = result;
		// Setting the sign bit marks a resumption, so collect continues from the saved label.
		label |= Integer.MIN_VALUE;
		return flow.collect(null, this);
	}
}
