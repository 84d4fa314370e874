/*
 * Executor that appends each Runnable to a shared ArrayDeque and asks the wrapped TaskExecutor to
 * run drainTask, a TaskRunnable2 bound to this instance.
 */
package unnamed;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;

public final class SerialExecutor2 implements Executor {

    public final TaskExecutor executor;
    public final ArrayDeque tasks;
    public boolean active;
    public final TaskRunnable2 drainTask;

    public SerialExecutor2(TaskExecutor executor) {
        this.tasks = new ArrayDeque<Runnable>();
        this.drainTask = new TaskRunnable2(this, (byte) 20);
        this.executor = executor;
    }

    @Override
    public final void execute(Runnable runnable) {
        // Enqueue the task and schedule the drain; undo the enqueue if the
        // backing executor rejects it.
        ArrayDeque deque = this.tasks;
        // Enqueue and scheduling both happen under the deque's lock, so removeLast can only hit
        // this call's runnable and never one that another execute call added.
        synchronized (deque) {
            this.tasks.addLast(runnable);
            try {
                this.executor.execute(this.drainTask);
            } catch (RejectedExecutionException rex) {
                // The rejection is swallowed: the caller gets no exception, and the dropped
                // runnable is not kept for a later drain.
                this.tasks.removeLast();
            }
        }
    }

}
