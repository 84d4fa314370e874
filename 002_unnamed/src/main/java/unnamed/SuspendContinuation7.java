/*
 * Continuation state for a suspending call to SessionWorkerManager.registerSession. It stores the
 * resumed result and a state label.
 */
package unnamed;

import android.content.Context;

public final class SuspendContinuation7 extends ContinuationBase {
    public Context context;
    public int label;
    public Object result;
    public final SessionWorkerManager this$0;

    public SuspendContinuation7(SessionWorkerManager suspendLambda, ContinuationBase continuationBase) {
        super(continuationBase);
        this.this$0 = suspendLambda;
    }

    @Override // unnamed.ContinuationBase
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // ORs in the sign bit, which keeps the state number held in the low bits. It then
        // re-enters registerSession with this object as the continuation and null for the other
        // two arguments.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.registerSession(null, null, this);
    }
}
