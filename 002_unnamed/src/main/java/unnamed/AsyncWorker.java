/*
 * Defines the base for a worker whose subclasses supply doWork. launchWork pairs the background
 * executor from the WorkerParameters with a TaskRunner bound to this worker, and ScopeProvider
 * turns that pair into the returned ResultFuture.
 */
package unnamed;

import android.content.Context;

import androidx.work.WorkerParameters;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicInteger;

public abstract class AsyncWorker {

    public final AtomicInteger statusCode = new AtomicInteger(-256);
    public final Context appContext;
    public final WorkerParameters params;
    /**
     * stopped is a plain, non-volatile flag, and onStopped is an empty hook for subclasses to
     * override.
     */
    public boolean stopped;

    public AsyncWorker(Context appContext, WorkerParameters params) {
        this.appContext = appContext;
        this.params = params;
    }

    public abstract ResultFuture doWork();

    public ResultFuture launchWork() {
        Executor background = this.params.getBackgroundExecutor();
        TaskRunner fireAndForgetAsync = new TaskRunner(this, (byte) 22);
        ContextPair launchSystemJobService = new ContextPair(background, fireAndForgetAsync, (byte) 17);
        return ScopeProvider.toFuture(launchSystemJobService);
    }

    public void onStopped() {
    }
}
