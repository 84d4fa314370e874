/*
 * Carries resume state for SizeHistoryUpdateWorker.runWork. On resumption it records the delivered
 * result and calls runWork again, passing itself, so runWork receives the public label, context,
 * database and updateTime fields.
 */
package unnamed;

import android.content.Context;

import com.lorsaza.gphone.acc.group.MyAppsDb;
import com.lorsaza.gphone.acc.group.SizeHistoryUpdateWorker;

public final class SizeHistoryUpdateContinuation extends ContinuationBase {

    public final SizeHistoryUpdateWorker worker;
    public Object result;
    public int label;
    public Context context;
    public MyAppsDb database;
    public long updateTime;

    public SizeHistoryUpdateContinuation(SizeHistoryUpdateWorker worker, ContinuationBase continuation) {
        super(continuation);
        this.worker = worker;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        // Setting only the sign bit keeps the lower bits, so label 2 becomes -2147483646.
        label |= Integer.MIN_VALUE;
        return worker.runWork(this);
    }
}
