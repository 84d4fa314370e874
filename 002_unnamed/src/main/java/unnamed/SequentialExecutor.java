/*
 * Tasks wait in a deque guarded by its own monitor, and one SequenceRunner is handed to the
 * delegate to work through them. execute submits the runner only when runState shows no worker
 * scheduled or running. It then marks the submission as confirmed if nothing changed in the
 * meantime.
 */
package unnamed;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;
import java.util.logging.Logger;

/**
 * Executor ensuring that all Runnables submitted are executed in order, using the provided
 * Executor, and sequentially such that no two will ever be running at the same time.
 *
 * <p>Tasks submitted to {@link #execute(Runnable)} are executed in FIFO order.
 */
public final class SequentialExecutor implements Executor {
    public static final Logger LOGGER = Logger.getLogger(SequentialExecutor.class.getName());

    public final Executor delegate;
    public final ArrayDeque<Runnable> queue;
    /**
     * Starts at 1. execute sets 2 while a submission is in flight and 3 once it went through, and
     * treats 3 or 4 as an active worker.
     */
    public int runState;
    /**
     * Snapshotted before submission, and an unchanged value afterwards is the condition for moving
     * from 2 to 3.
     */
    public long runSequence;
    public final SequenceRunner runner;

    public SequentialExecutor(Executor executor) {
        this.queue = new ArrayDeque<Runnable>();
        this.runState = 1;
        this.runSequence = 0;
        this.runner = new SequenceRunner(this);
        if (executor == null) {
            throw new NullPointerException();
        }
        this.delegate = executor;
    }

    @Override
    public final void execute(Runnable task) {
        if (task == null) {
            throw new NullPointerException();
        }
        long seq;
        ExecutionTask wrapper;
        synchronized (this.queue) {
            int rs = this.runState;
            // A worker is already scheduled or running and will take the task from the queue.
            if (rs == 4 || rs == 3) {
                this.queue.add(task);
                return;
            }
            seq = this.runSequence;
            // A fresh wrapper gives this submission its own queue entry, which
            // removeLastOccurrence can take back if the delegate refuses the runner.
            wrapper = new ExecutionTask(task, (byte) 2);
            this.queue.add(wrapper);
            this.runState = 2;
        }
        try {
            this.delegate.execute(this.runner);
        } catch (RuntimeException ex) {
            synchronized (this.queue) {
                int rsNow = this.runState;
                boolean removed = false;
                if (rsNow == 1 || rsNow == 2) {
                    boolean rmv = this.queue.removeLastOccurrence(wrapper);
                    if (rmv) {
                        removed = true;
                    }
                }
                // A rejection is swallowed only when the wrapper could not be removed. Other
                // exceptions, and rejections whose wrapper was removed, propagate to the caller.
                if (!(ex instanceof RejectedExecutionException) || removed) {
                    throw ex;
                }
            }
            return;
        } catch (Error err) {
            synchronized (this.queue) {
                int rsNow = this.runState;
                if (rsNow == 1 || rsNow == 2) {
                    this.queue.removeLastOccurrence(wrapper);
                }
                throw err;
            }
        }
        // Example: from state 1, execute(A) queues A's wrapper, sets 2, submits the runner and
        // reaches 3 here. A later execute(B) sees 3 and just appends B.
        if (this.runState != 2) {
            return;
        }
        synchronized (this.queue) {
            if (this.runSequence == seq && this.runState == 2) {
                this.runState = 3;
            }
        }
    }

    @Override
    public final String toString() {
        int hash = System.identityHashCode(this);
        String head = "SequentialExecutor@" + hash + "{" + String.valueOf(this.delegate) + "}";
        return head;
    }

}
