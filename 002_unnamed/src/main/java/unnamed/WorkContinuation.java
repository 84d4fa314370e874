package unnamed;

import com.lorsaza.gphone.base.work.blBaseCoroutineWorker;

public final class WorkContinuation extends ContinuationBase {
    public int label;
    public Object result;
    public String tag;
    public final blBaseCoroutineWorker worker;

    public WorkContinuation(final blBaseCoroutineWorker worker, final ContinuationBase continuation) {
        super(continuation);
        this.worker = worker;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.worker.doWork(this);
    }
}
