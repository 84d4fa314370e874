/*
 * Adapts task callbacks in one of five modes chosen by the constructor. onComplete posts work to
 * the executor when the finished result fits the mode: mode 0 only if cancelled, 1 always, 2 only
 * if neither successful nor cancelled, 3 only if successful, and any other mode (4 from its
 * constructor) always, through ScreenTask. onSuccess, onFailure and onCanceled forward to the
 * delegate cast as a TaskImpl, which is what the mode-4 constructor stores.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class TaskListenerAdapter implements ScanTask, SuccessListener, FailureListener, CanceledListener {
    /**
     * The wrapped listener or Disposable in modes 0 to 3; the TaskImpl in mode 4.
     */
    public final Object delegate;
    public final Executor executor;
    // Lock object for modes 0 to 3; holds the continuation in mode 4.
    public final Object lock;
    public final byte mode;

    public TaskListenerAdapter(Executor executor, TaskContinuation taskContinuation, TaskImpl taskImpl) {
        this.mode = (byte) 4;
        this.executor = executor;
        this.lock = taskContinuation;
        this.delegate = taskImpl;
    }

    @Override
    public final void onComplete(Result result) {
        byte b = this.mode;
        switch (b) {
            case 0:
                if (((TaskImpl) result).cancelled) {
                    // The empty block waits for any thread that holds the lock, and the runnable
                    // is posted only after the lock is released.
                    synchronized (this.lock) {
                    }
                    this.executor.execute(new TaskRunnable2(this, (byte) 23));
                    return;
                }
                return;
            case 1:
                // Mode 1 builds its runnable before taking the lock and posts it for every result,
                // whatever its state.
                ResultRunnable resultRunnable = new ResultRunnable(this, result, (byte) 29, false);
                synchronized (this.lock) {
                }
                this.executor.execute(resultRunnable);
                return;
            case 2:
                // Example: a failed result that was not cancelled passes this test and is posted;
                // a cancelled one returns here.
                if (result.isSuccessful() || ((TaskImpl) result).cancelled) {
                    return;
                }
                ResultTask resultTask = new ResultTask(this, result, (byte) 2);
                synchronized (this.lock) {
                }
                this.executor.execute(resultTask);
                return;
            case 3:
                if (result.isSuccessful()) {
                    ResultTask resultTask2 = new ResultTask(this, result, (byte) 5);
                    synchronized (this.lock) {
                    }
                    this.executor.execute(resultTask2);
                    return;
                }
                return;
            default:
                // Unlike the other modes, this path posts without touching the lock.
                ScreenTask screenTask = new ScreenTask(this, result, (byte) 5, false);
                this.executor.execute(screenTask);
                return;
        }
    }

    @Override
    public final void onFailure(Exception exc) {
        ((TaskImpl) this.delegate).setException(exc);
    }

    @Override
    public final void onSuccess(Object obj) {
        ((TaskImpl) this.delegate).setResult(obj);
    }

    @Override
    public final void onCanceled() {
        ((TaskImpl) this.delegate).cancel();
    }

    public TaskListenerAdapter(Executor executor, CanceledListener canceledListener) {
        this.mode = (byte) 0;
        this.lock = new Object();
        this.executor = executor;
        this.delegate = canceledListener;
    }

    public TaskListenerAdapter(Executor executor, FailureListener failureListener) {
        this.mode = (byte) 2;
        this.lock = new Object();
        this.executor = executor;
        this.delegate = failureListener;
    }

    public TaskListenerAdapter(Executor executor, Disposable disposable) {
        this.mode = (byte) 1;
        this.lock = new Object();
        this.executor = executor;
        this.delegate = disposable;
    }

    public TaskListenerAdapter(Executor executor, SuccessListener successListener) {
        this.mode = (byte) 3;
        this.lock = new Object();
        this.executor = executor;
        this.delegate = successListener;
    }
}
