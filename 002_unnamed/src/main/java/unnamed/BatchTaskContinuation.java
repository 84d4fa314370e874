/*
 * Continuation that resumes BgBatchTaskerSrvc.finishBatch: on resumption it keeps the value it
 * received and calls finishBatch(0, this) again.
 */
package unnamed;

import com.lorsaza.gphone.acc.acs.BgBatchTaskerSrvc;

public final class BatchTaskContinuation extends ContinuationBase {
    public Object suspendCoroutine;
    public int suspendLabel;
    public final BgBatchTaskerSrvc suspendResult;

    public BatchTaskContinuation(BgBatchTaskerSrvc bgBatchTaskerSrvc, ContinuationBase continuation) {
        super(continuation);
        this.suspendResult = bgBatchTaskerSrvc;
    }

    @Override
    final public Object invokeSuspend(Object obj) {
        this.suspendCoroutine = obj;
        // Sets the top bit of suspendLabel and leaves the lower bits alone; finishBatch's result
        // is returned unchanged.
        this.suspendLabel |= Integer.MIN_VALUE;
        IHandler handler = BgBatchTaskerSrvc.handler;
        return this.suspendResult.finishBatch(0, this);
    }
}
