/*
 * Holds the saved locals and resume label for one suspended call of
 * DataStoreCache.getOrCreateStore.
 */
package unnamed;

public final class SuspendContinuation2 extends ContinuationBase {
    public Object target;
    public int label;
    public Object arg;
    public DataFlow scratch;
    public String tag;
    public Object result;
    public final DataStoreCache outer;

    public SuspendContinuation2(DataStoreCache outer, ContinuationBase completion) {
        super(completion);
        this.outer = outer;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the top bit of label before getOrCreateStore is re-entered with this object as its
        // continuation.
        this.label |= Integer.MIN_VALUE;
        return this.outer.getOrCreateStore(null, null, null, this);
    }
}
