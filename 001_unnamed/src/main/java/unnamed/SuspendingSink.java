/*
 * Collector that keeps one value. emit stores it in holder, then throws AbortFlowException to stop
 * the flow, so the caller must catch it.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlinx.coroutines.flow.FlowCollector;

public final class SuspendingSink implements FlowCollector<Object> {

    public final Flow2 holder;

    public SuspendingSink(Flow2 holder) {
        this.holder = holder;
    }

    @Override
    public final Object emit(Object value, Continuation<? super Unit> continuation) {
        holder.value1 = value;
        throw new AbortFlowException(this);
    }
}
