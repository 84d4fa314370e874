/*
 * Singly linked queue node pairing a task with an executor; only next is mutable, and EMPTY holds
 * two nulls as a shared sentinel.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class ExecutionQueueNode {
    public static final ExecutionQueueNode EMPTY = new ExecutionQueueNode(null, null);

    public final Executor executor;
    public ExecutionQueueNode next;
    public final Runnable task;

    public ExecutionQueueNode(Runnable runnable, Executor executor) {
        this.task = runnable;
        this.executor = executor;
    }
}
