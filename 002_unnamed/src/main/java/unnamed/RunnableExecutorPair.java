/*
 * Pairs a runnable with an executor as one node of a singly linked chain through next.
 * END_SENTINEL is a shared node whose runnable and executor are both null.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class RunnableExecutorPair {
    public static final RunnableExecutorPair END_SENTINEL = new RunnableExecutorPair();
    public RunnableExecutorPair next;
    public final Executor executor;
    public final Runnable runnable;

    public RunnableExecutorPair() {
        this.runnable = null;
        this.executor = null;
    }

    public RunnableExecutorPair(Runnable runnable, Executor executor) {
        this.runnable = runnable;
        this.executor = executor;
    }
}
