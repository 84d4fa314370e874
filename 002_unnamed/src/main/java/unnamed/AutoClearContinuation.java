/*
 * Holds the resume state of AutoClearWorker.runWork: a state label, the value it was resumed with,
 * and the worker to re-enter.
 */
package unnamed;

import com.lorsaza.gphone.acc.main.AutoClearWorker;

public final class AutoClearContinuation extends ContinuationBase {
    public int label;
    public Object result;
    public final AutoClearWorker worker;

    public AutoClearContinuation(AutoClearWorker autoClearWorker, ContinuationBase continuation) {
        super(continuation);
        this.worker = autoClearWorker;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Sets the sign bit before calling runWork again, which receives this object and can read
        // both label and result.
        this.label |= Integer.MIN_VALUE;
        return this.worker.runWork(this);
    }
}
