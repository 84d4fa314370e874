/*
 * Adapter that receives task completion and outcome callbacks and re-dispatches them onto an
 * Executor. The constructor that is used sets kind and puts the wrapped target in flag.
 * dispatchResult then posts a different runnable for each kind, each gated on the completed task's
 * state. onSuccess, onException and onCanceled forward directly to flag as an AsyncCall.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class ExecutorCallback implements SuccessCallback, did, TaskListener, Finishable {
    public final byte kind;
    /**
     * A fresh private monitor for kinds 0 to 3; in kind 4 it holds the ThenFunction instead.
     */
    public final Object lock;
    public final Executor executor;
    public final Object flag;

    /**
     * This is the only constructor whose flag is an AsyncCall, so only instances built here can
     * take the three forwarding callbacks without a cast failure.
     */
    public ExecutorCallback(Executor executor, ThenFunction asyncFunction, AsyncCall outgoingTask) {
        this.kind = (byte) 4;
        this.executor = executor;
        this.lock = asyncFunction;
        this.flag = outgoingTask;
    }

    public ExecutorCallback(Executor executor, did task) {
        this.kind = (byte) 3;
        this.lock = new Object();
        this.executor = executor;
        this.flag = task;
    }

    public ExecutorCallback(Executor executor, ResultHandler callback) {
        this.kind = (byte) 1;
        this.lock = new Object();
        this.executor = executor;
        this.flag = callback;
    }

    public ExecutorCallback(Executor executor, TaskListener callback) {
        this.kind = (byte) 2;
        this.lock = new Object();
        this.executor = executor;
        this.flag = callback;
    }

    public ExecutorCallback(Executor executor, Finishable task) {
        this.kind = (byte) 0;
        this.lock = new Object();
        this.executor = executor;
        this.flag = task;
    }

    @Override
    public final void onSuccess(Object result) {
        ((AsyncCall) this.flag).complete(result);
    }

    /**
     * Kind 0 reacts only to a canceled task, kind 1 always dispatches, kind 2 dispatches only
     * while the task is neither done nor canceled, and kind 3 only once it is done. The default
     * branch, kind 4, posts a continuation without touching the lock or checking state.
     */
    @Override
    public final void dispatchResult(JsonSource completedTask) {
        // each branch briefly takes the lock before handing off to the executor
        switch (this.kind) {
            case (byte) 0:
                if (((AsyncCall) completedTask).canceled) {
                    // The empty synchronized block only waits until any thread holding lock
                    // releases it, then continues.
                    synchronized (this.lock) {
                    }
                    this.executor.execute(new DispatchRunnable5(this, (byte) 23));
                    return;
                }
                return;
            case (byte) 1:
                synchronized (this.lock) {
                }
                this.executor.execute(new DispatchRunnable(this, completedTask, (byte) 29, false));
                return;
            case (byte) 2:
                if (!(completedTask.isDone() || ((AsyncCall) completedTask).canceled)) {
                    synchronized (this.lock) {
                    }
                    this.executor.execute(new TaskRunnable2(this, completedTask, (byte) 2));
                    return;
                }
                return;
            case (byte) 3:
                if (completedTask.isDone()) {
                    synchronized (this.lock) {
                    }
                    this.executor.execute(new TaskRunnable2(this, completedTask, (byte) 5));
                    return;
                }
                return;
            default:
                ContinuationRunnable continuation = new ContinuationRunnable(this, completedTask, (byte) 5, false);
                this.executor.execute(continuation);
                return;
        }
    }

    @Override
    public final void onException(Exception e) {
        ((AsyncCall) this.flag).fail(e);
    }

    @Override
    public final void onCanceled() {
        ((AsyncCall) this.flag).cancel();
    }
}
