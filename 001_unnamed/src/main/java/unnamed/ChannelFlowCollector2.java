/*
 * A flow stage that passes items through unchanged: collecting it hands the collector straight to
 * the wrapped upstream flow. Its create method rebuilds the same stage over that upstream with a
 * new context, int setting and overflow policy.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.Unit;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;

public final class ChannelFlowCollector2<T> extends TransformingFlow<T, T> {
    @Override
    public final Object flowCollect(FlowCollector<? super T> flowCollector, Continuation<? super Unit> continuation2) {
        // When the upstream collect suspends, the suspension marker is returned as is so the
        // caller resumes later; otherwise completion maps to Unit.
        Object result = this.flow.collect(flowCollector, continuation2);
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }

    @Override
    public final BatchFlow<T> create(CoroutineContext coroutineContext, int i, OverflowPolicy overflowPolicy) {
        return new ChannelFlowCollector2<>(this.flow, coroutineContext, i, overflowPolicy);
    }

    public ChannelFlowCollector2(Flow flow3, CoroutineContext coroutineContext, int i, OverflowPolicy overflowPolicy) {
        super(flow3, coroutineContext, i, overflowPolicy);
    }
}
