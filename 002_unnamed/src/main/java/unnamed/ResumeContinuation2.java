/*
 * Continuation state for DataStoreHolder2.process: it stores the resumed value and the label, then
 * re-enters process with itself as the continuation.
 */
package unnamed;

public final class ResumeContinuation2 extends ContinuationBase {
    public CounterHolder continuationRef;
    public int label;
    public final DataStoreHolder2 owner;
    public Object result;

    public ResumeContinuation2(DataStoreHolder2 dataStoreHolder2, ContinuationBase continuationBase) {
        super(continuationBase);
        this.owner = dataStoreHolder2;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only the top bit is set and the lower bits are kept; for example, label 1 becomes
        // 0x80000001.
        this.label |= Integer.MIN_VALUE;
        return this.owner.process(null, false, this);
    }
}
