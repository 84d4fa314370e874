/*
 * Resume state for DataStoreHolder2.collectState. invokeSuspend records the delivered result, sets
 * the resumed flag, and calls collectState again with this object, so the call can continue from
 * its saved fields.
 */
package unnamed;

public final class SuspendFlowContinuation extends ContinuationBase {
    public int stateFlags;
    public FlowSource stateDelegate;
    public Object result;
    public final DataStoreHolder2 this$0;

    public SuspendFlowContinuation(DataStoreHolder2 dataStoreHolder2, ContinuationBase continuationBase2) {
        super(continuationBase2);
        this.this$0 = dataStoreHolder2;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sign bit marks the call as resumed
        this.stateFlags |= 0x80000000;
        return this.this$0.collectState(this);
    }
}
