/*
 * Holds the suspended state of SharedFlowImpl.collect$suspendImpl; when resumed it stores the
 * result, flags label and re-enters collect with a null collector.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

@DebugMetadata(c = "kotlinx.coroutines.flow.SharedFlowImpl", f = "SharedFlow.kt", l = {387, 394, 397}, m = "collect$suspendImpl")
public final class SharedFlowCollectContinuation<T> extends ContinuationImpl {
	public FlowCollector collector;
	public final SharedFlowImpl<T> flowImpl;
	public FlowSlot slot;
	public SharedFlowImpl sharedFlow;
	public CoroutineKeys owner;

	public int label;
	public Object result;

	public SharedFlowCollectContinuation(SharedFlowImpl<T> sharedFlowImpl, Continuation<? super SharedFlowCollectContinuation> continuation2) {
		super((Continuation) continuation2);
		this.flowImpl = sharedFlowImpl;
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		this.result = obj;
		// The sign bit marks a resume, so collect reads label's remaining bits as the point to
		// continue from.
		this.label |= Integer.MIN_VALUE;
		SharedFlowImpl.collect$suspendImpl(this.flowImpl, null, this);
		// Whatever collect returns, this step reports COROUTINE_SUSPENDED to its caller.
		return CoroutineSingletons.COROUTINE_SUSPENDED;
	}
}
