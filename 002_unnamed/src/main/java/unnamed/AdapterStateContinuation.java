/*
 * Suspension record for AdapterContext.handleState: it stores the value it is resumed with and a
 * step label, then calls handleState again with itself as the argument.
 */
package unnamed;

public final class AdapterStateContinuation extends ContinuationBase {
    public final AdapterContext owner;
    public Object result;
    public int label;

    public AdapterStateContinuation(AdapterContext adapterContext, ContinuationBase continuationBase) {
        super(continuationBase);
        this.owner = adapterContext;
    }

    @Override // unnamed.ContinuationBase
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The top bit of label is set before re-entering handleState, so handleState gets the
        // label with that bit on.
        this.label |= Integer.MIN_VALUE;
        return this.owner.handleState(this);
    }
}
