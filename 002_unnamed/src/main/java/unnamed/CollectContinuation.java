/*
 * Holds the suspended state of CollectingFlow.collect, meaning the saved collector, position,
 * label and failure, plus the value it resumes with.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class CollectContinuation extends ContinuationImpl {
    public Object result;
    public FlowValueCollector flow;
    public long position;
    public int label;
    public final CollectingFlow owner;
    public Throwable throwableOnFailure;

    public CollectContinuation(CollectingFlow source, Continuation suspendCallback) {
        super(suspendCallback);
        this.owner = source;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting label's sign bit marks the re-entry into collect as a resumption.
        this.label |= Integer.MIN_VALUE;
        return this.owner.collect(null, this);
    }
}
