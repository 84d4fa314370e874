/*
 * Starts the task's work on AsyncTask's shared thread pool, so separate executions can run in
 * parallel. ForwardingHandler holds the helper that queues it.
 */
package unnamed;

import android.os.AsyncTask;

public abstract class ExecutableTask extends CardKt {
    public final ForwardingHandler asyncTask;

    public ExecutableTask() {
        this.asyncTask = new ForwardingHandler(this);
    }

    public final void execute(Object... objArr) {
        this.asyncTask.helper.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, objArr);
    }
}
