/*
 * Runs executeTask arguments through the forwarder AsyncTask on the shared thread pool, so
 * separate calls may run in parallel.
 */
package unnamed;

import android.os.AsyncTask;

public abstract class BaseAsyncTask extends BaseSelector {
    public final ForwardingWrapper3 task = new ForwardingWrapper3(this);

    public final void executeTask(Object... objArr) {
        task.forwarder.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, objArr);
    }
}
