/*
 * Holds the state of a suspended mappedFlow.collect call. invokeSuspend stores the resumed result,
 * flags label and calls collect again, passing this object as the continuation.
 */
package unnamed;

public final class CollectContinuation2 extends ContinuationBase {
    public Object result;
    public int label;
    public final MappedFlow mappedFlow;
    public StatefulEmitter statefulEmitter;

    public CollectContinuation2(final MappedFlow mappedFlow, final Continuation3 continuation) {
        super(continuation);
        this.mappedFlow = mappedFlow;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // Setting the sign bit of label marks this call as a resumption; collect receives null as
        // its collector and takes its state from this object.
        this.label |= Integer.MIN_VALUE;
        return this.mappedFlow.collect(null, this);
    }
}
