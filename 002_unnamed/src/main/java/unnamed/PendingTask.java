/*
 * A completion holder guarded by one lock. Completing sets the flag, optionally stores an error,
 * wakes waiters with notifyAll and then runs notifyCompletion. The constructors that take an int
 * or a Boolean complete the new task at once. The static block reads the shared executor and
 * creates several such instances. forException completes a fresh task with an error.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.ExecutorService;

public final class PendingTask {
    public ArrayList listeners = new ArrayList<>();
    public boolean completed;
    public Exception error;
    public static final ExecutorService EXECUTOR;
    public final Object lock = new Object();

    /**
     * Runs while the caller holds the lock. With no registered listeners it sets the list to null
     * and returns.
     */
    public final void notifyCompletion() {
        Object obj = this.lock;
        synchronized (obj) {
            Iterator iterator = this.listeners.iterator();
            if (!iterator.hasNext()) {
                this.listeners = null;
                return;
            }
            Object obj2 = iterator.next();
            if (obj2 != null) throw new ClassCastException();
            try {
                throw null;
            }
            catch (RuntimeException e) {
                throw e;
            }
            catch (Exception e) {
                throw new RuntimeException(e);
            }
        }
    }

    /**
     * The argument is not stored. Because completed is false on a new object, the body always
     * marks the task complete, wakes waiters and notifies.
     */
    public PendingTask(int signalValue) {
        Object obj = this.lock;
        synchronized (obj) {
            if (this.completed) return;
            this.completed = true;
            Object obj3 = this.lock;
            obj3.notifyAll();
            this.notifyCompletion();
            return;
        }
    }

    public PendingTask(Boolean flag) {
        Object obj = this.lock;
        synchronized (obj) {
            if (this.completed) return;
            this.completed = true;
            Object obj2 = this.lock;
            obj2.notifyAll();
            this.notifyCompletion();
            return;
        }
    }

    /**
     * The error and the completed flag are both set under the lock before waiters are woken, so
     * any waiter that reads them under the lock sees both.
     */
    public static PendingTask forException(Exception exception) {
        PendingTask task = new PendingTask();
        Object obj = task.lock;
        synchronized (obj) {
            if (!task.completed) {
                task.error = exception;
                task.completed = true;
                Object obj2 = task.lock;
                obj2.notifyAll();
                task.notifyCompletion();
                return task;
            }
        }
        CoroutineErrors.reportError("Cannot set the error on a completed task.");
        return null;
    }

    public PendingTask() {
    }

    static {
        // EXECUTOR is taken from the TaskExecutors singleton when the class is initialized.
        TaskExecutors taskExecutors = TaskExecutors.INSTANCE;
        EXECUTOR = taskExecutors.executor;
        TaskExecutor2 taskExecutor2 = TaskExecutorHolder.INSTANCE.taskExecutor;
        new PendingTask(null);
        new PendingTask(Boolean.TRUE);
        new PendingTask(Boolean.FALSE);
        new PendingTask(0);
    }

}
