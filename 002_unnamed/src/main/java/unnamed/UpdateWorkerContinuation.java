/*
 * Continuation whose fields hold the worker's progress across suspensions. invokeSuspend records
 * the resumed value in result, marks label, and re-enters worker.performWork with this same
 * object.
 */
package unnamed;

import android.content.Context;

import com.lorsaza.gphone.acc.group.MyAppsDb;
import com.lorsaza.gphone.acc.group.SizeHistoryUpdateWorker;

public final class UpdateWorkerContinuation extends ContinuationBase {

    public final SizeHistoryUpdateWorker worker;
    public Object result;
    public int label;
    public Context context;
    public MyAppsDb database;
    public long timestamp;

    public UpdateWorkerContinuation(final SizeHistoryUpdateWorker worker, final ContinuationBase previous) {
        super(previous);
        this.worker = worker;
    }

    @Override
    public final Object invokeSuspend(final Object output) {
        this.result = output;
        // Only the top bit is set; the lower bits of label keep their value.
        this.label |= Integer.MIN_VALUE;
        return this.worker.performWork(this);
    }
}
