/*
 * Stores the resumed value and calls the worker's doWork again with itself, so a suspended doWork
 * can continue using the label and tag kept here.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import com.lorsaza.gphone.base.work.blBaseCoroutineWorker;

public final class WorkContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public String tag;
    public final blBaseCoroutineWorker worker;

    public WorkContinuation(final blBaseCoroutineWorker worker, final ContinuationImpl continuation) {
        super(continuation);
        this.worker = worker;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // Only the sign bit of label is set here, as a flag for doWork to read; the lower bits
        // keep their earlier value.
        this.label |= Integer.MIN_VALUE;
        return this.worker.doWork(this);
    }
}
