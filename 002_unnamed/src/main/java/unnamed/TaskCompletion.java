/*
 * Completion flag guarded by lock, with a listener list that is dispatched once. Every constructor
 * except the empty one, and forException too, completes the object right away. Completing sets the
 * flag, wakes threads waiting on lock and then dispatches listeners, all while holding lock.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.ExecutorService;

public final class TaskCompletion {
    public boolean completed;
    public Exception error;
    public ArrayList listeners = new ArrayList();
    public final Object lock = new Object();
    /**
     * Shared background executor taken from TaskExecutors.
     */
    public static final ExecutorService EXECUTOR = TaskExecutors.INSTANCE.background;

    static {
        UiThreadExecutor uiThreadExecutor = UiExecutors.INSTANCE.uiThread;
        new TaskCompletion(null);
        new TaskCompletion(Boolean.TRUE);
        new TaskCompletion(Boolean.FALSE);
        new TaskCompletion(0);
    }

    public TaskCompletion() {
    }

    public TaskCompletion(int i) {
        synchronized (this.lock) {
            if (this.completed) {
                return;
            }
            this.completed = true;
            // notifyAll needs the monitor of lock, which the enclosing synchronized block holds.
            this.lock.notifyAll();
            dispatchCallbacks();
        }
    }

    public TaskCompletion(Boolean bool) {
        synchronized (this.lock) {
            if (this.completed) {
                return;
            }
            this.completed = true;
            this.lock.notifyAll();
            dispatchCallbacks();
        }
    }

    /**
     * A fresh task is never completed, so this branch is always taken and throwState is reached
     * only if the flag were already set.
     */
    public static TaskCompletion forException(Exception exc) {
        TaskCompletion taskCompletion = new TaskCompletion();
        synchronized (taskCompletion.lock) {
            if (!taskCompletion.completed) {
                taskCompletion.error = exc;
                taskCompletion.completed = true;
                taskCompletion.lock.notifyAll();
                taskCompletion.dispatchCallbacks();
                return taskCompletion;
            }
        }
        KeyDispatcher.throwState("Cannot set the error on a completed task.");
        return null;
    }

    /**
     * Java monitors are reentrant, so calling this while a constructor already holds lock does not
     * block. An empty list becomes null once dispatch has run; any registered entry instead ends
     * in an exception.
     */
    public final void dispatchCallbacks() {
        synchronized (this.lock) {
            Iterator it = this.listeners.iterator();
            if (!it.hasNext()) {
                this.listeners = null;
                return;
            }
            if (it.next() != null) {
                throw new ClassCastException();
            }
            // no listener type exists, so a registered entry can only be null
            throw new NullPointerException();
        }
    }
}
