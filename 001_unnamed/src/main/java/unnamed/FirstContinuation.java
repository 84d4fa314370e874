/*
 * Continuation frame for the suspending first-from-flow operation, holding its flow, collector and
 * resume result between suspensions.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "kotlinx.coroutines.flow.FlowKt__ReduceKt", f = "Reduce.kt", l = {179}, m = "first")
public final class FirstContinuation<T> extends ContinuationImpl {
    public int label;
    public Object result;
    public Flow2 flow;
    public SuspendingSink collector;


    public FirstContinuation(Continuation continuation2) {
        super(continuation2);
    }
    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit flags a resume, so firstFrom continues from the saved label rather than
        // starting over.
        this.label |= Integer.MIN_VALUE;
        return FlowOperators.firstFrom(null, this);
    }
}
