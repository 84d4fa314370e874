/*
 * Keeps BatchCmdWorker.execute's suspended state between resumptions: its saved locals, its resume
 * label and the last result handed back.
 */
package unnamed;

import android.content.Context;

import com.lorsaza.gphone.acc.root.BatchCmdWorker;

public final class BatchCmdWorkerContinuation extends ContinuationBase {
    public Context appContext;
    public Context context;
    public String command;
    public int label;
    public final BatchCmdWorker outer;
    public Object result;
    public BatchCmdWorker worker;

    public BatchCmdWorkerContinuation(BatchCmdWorker batchCmdWorker, ContinuationBase continuation) {
        super(continuation);
        this.outer = batchCmdWorker;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Under the Kotlin coroutine convention, the sign bit marks that execute is being
        // re-entered with this continuation rather than called fresh.
        this.label |= Integer.MIN_VALUE;
        return this.outer.execute(this);
    }
}
