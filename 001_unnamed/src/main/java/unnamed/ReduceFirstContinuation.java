package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

/**
 * Saves the state of a suspended FlowReduce.first call. invokeSuspend stores the result, sets the
 * sign bit of label to mark a resume, then reenters first with this continuation.
 */
@DebugMetadata(c = "kotlinx.coroutines.flow.FlowKt__ReduceKt", f = "Reduce.kt", l = 179, m = "first")
public final class ReduceFirstContinuation<T> extends ContinuationImpl {
    public int label;
    public Object result;
    public Flow2 flow;
    public FirstFlowCollector collector;

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return FlowReduce.first(null, null, this);
    }

    public ReduceFirstContinuation(Continuation $completion) {
        super($completion);
    }
}
