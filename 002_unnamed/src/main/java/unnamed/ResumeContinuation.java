/*
 * Suspension record for MutationPolicies.scheduleAutoClear. It keeps a context, a flag, a helper
 * object and a step label between suspensions, and resuming calls that method again with this
 * record.
 */
package unnamed;

import android.content.Context;

public final class ResumeContinuation extends ContinuationBase {
    public Context androidContext;
    public boolean flag;
    public Ticket2 helper;
    public final MutationPolicies owner;
    public int label;
    public Object result;

    public ResumeContinuation(MutationPolicies mutationPolicies, ContinuationBase continuationBase) {
        super(continuationBase);
        this.owner = mutationPolicies;
    }

    @Override // unnamed.ContinuationBase
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The top label bit is set before re-entry, as in AdapterStateContinuation.
        this.label |= Integer.MIN_VALUE;
        // Re-entry passes null and false for the first two arguments, so any state the method
        // needs must come from this record.
        return this.owner.scheduleAutoClear(null, false, this);
    }
}
