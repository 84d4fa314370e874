/*
 * Continuation for a collect call on a DataStoreHolder2. Resuming it stores the incoming result,
 * sets the sign bit of label, and calls the owner's collect again, passing itself so the call can
 * continue where it stopped.
 */
package unnamed;

public final class FlowCollectContinuation2 extends ContinuationBase {

    public final DataStoreHolder2 flowOwner;
    public Object result;
    public int label;

    public FlowCollectContinuation2(DataStoreHolder2 f, ContinuationBase c) {
        super(c);
        this.flowOwner = f;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;

        return this.flowOwner.collect(null, this);
    }

}
