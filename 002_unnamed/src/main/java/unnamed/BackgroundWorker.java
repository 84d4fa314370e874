/*
 * Base for work that runs on WorkManager parameters: subclasses implement doWork, and startWork
 * builds the returned ResultFuture around the executor from workerParams. onStopped is an empty
 * hook that subclasses may override.
 */
package unnamed;

import android.content.Context;

import androidx.work.WorkerParameters;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicInteger;

public abstract class BackgroundWorker {
    public final AtomicInteger runState = new AtomicInteger(-256);
    public final Context appContext;
    public final WorkerParameters workerParams;
    public boolean stopped;

    public BackgroundWorker(Context context, WorkerParameters workerParameters) {
        this.appContext = context;
        this.workerParams = workerParameters;
    }

    public abstract ResultFuture doWork();

    public void onStopped() {
    }

    public ResultFuture startWork() {
        Executor executor = this.workerParams.ص;
        // Listener2 pairs that executor with a SwitchInvoker over this worker, and
        // Preconditions5.wrap turns the pair into the future returned to the caller.
        Listener2 listener2 = new Listener2(executor, new SwitchInvoker(this, (byte) 22), (byte) 17);
        ResultFuture future = Preconditions5.wrap(listener2);
        return future;
    }
}
