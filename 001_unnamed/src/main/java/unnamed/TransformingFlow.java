/*
 * Base for flows that transform an upstream flow, with collectInternal supplied by subclasses.
 * Producing into a channel runs collectInternal with a collector that wraps the producer's list.
 * Collecting directly with capacity -3 avoids that path where it can. An unchanged context runs
 * collectInternal inline, and a matching interceptor switches context without dispatching.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.Unit;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.Flow;

public abstract class TransformingFlow<S, T> extends ChannelFlow<T> {
	public final Flow<S> upstream;

	public TransformingFlow(Flow<? extends S> upstreamFlow, CoroutineContext context, int capacity, BufferOverflow
			onBufferOverflow) {
		super(context, capacity, onBufferOverflow);
		this.upstream = (Flow<S>) upstreamFlow;
	}

	public abstract Object collectInternal(FlowCollector<? super T> collector, Continuation<? super Unit> continuation);

	@Override
	public final Object produceImpl(ReadableList<? super T> readableList, Continuation<? super Unit> continuation) {
		Object collectInternal = collectInternal(new ProducerCollector<>(readableList), continuation);
		// Any result that is not a suspension collapses to Unit, so callers see either the
		// suspension marker or Unit.
		return collectInternal == CoroutineSingletons.COROUTINE_SUSPENDED ? collectInternal : Unit.INSTANCE;
	}

	@Override
	public final Object collect(FlowCollector<? super T> collector, Continuation<? super Unit> continuation) {
		if (this.capacity == -3) {
			CoroutineContext context = continuation.getContext();
			CoroutineContext coroutineContext;
			// plain merge unless the collected context carries copyable elements
			if (!(Boolean) this.collectContext.fold(Boolean.FALSE, new CopyableElementCheck())) {
				coroutineContext = context.plus(this.collectContext);
			} else {
				coroutineContext = ContextFolding.foldCopies(context, this.collectContext, false);
			}
			// If merging changes nothing, e.g. when collectContext is empty, the upstream is
			// collected inline in the caller's own context.
			if (CompareUtils.safeEquals(coroutineContext, context)) {
				Object collectInternal = collectInternal(collector, continuation);
				return collectInternal == CoroutineSingletons.COROUTINE_SUSPENDED ? collectInternal : Unit.INSTANCE;
			} else if (CompareUtils.safeEquals(coroutineContext.get(InterceptorKeys.Key.INSTANCE), context.get(InterceptorKeys.Key.INSTANCE))) {
				context = continuation.getContext();

				final FlowCollector<? super T> flowCollector;
				// Producer and safe collectors pass through unwrapped; any other collector is
				// wrapped together with the caller's context.
				if (!(collector instanceof ProducerCollector) && !(collector instanceof SafeFlowCollector))
					flowCollector = new ContextualCollector<>(collector, context);
				else
					flowCollector = collector;

				ChannelFlowOperatorCollector channelFlowOperatorCollector = new ChannelFlowOperatorCollector((TransformingFlow<Object, Object>) this, null);
				// Switches to the merged context without dispatching, passing the result of
				// folding that context with countAll, then runs collection through an operator
				// collector built from this flow.
				Object withContextUndispatched = UndispatchedContexts.withContextUndispatched(coroutineContext, flowCollector, coroutineContext.fold(0, ThreadContextCounter.countAll), channelFlowOperatorCollector, continuation);
				return withContextUndispatched == CoroutineSingletons.COROUTINE_SUSPENDED ?
						withContextUndispatched : Unit.INSTANCE;
			}
		}

		// Other capacities, or a merged context whose interceptor differs, fall back to the
		// superclass collect.
		Object collect = super.collect(collector, continuation);
		return collect == CoroutineSingletons.COROUTINE_SUSPENDED ? collect : Unit.INSTANCE;
	}

	@Override
	public final String toString() {
		return (Object) this.upstream + " -> " + super.toString();
	}
}
