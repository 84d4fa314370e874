/*
 * Pairs an executor with its own lock object and an initially empty list; draining starts false,
 * and the initializer argument is not stored.
 */
package unnamed;

import java.util.ArrayList;
import java.util.concurrent.Executor;

public final class TaskQueue2 {
    public final Executor executor;
    public boolean draining;
    public final Object lock;
    public final ArrayList queue;

    public TaskQueue2(Executor executor, DeferredInitializer initializer) {
        this.executor = executor;
        this.lock = new Object();
        this.queue = new ArrayList();
    }
}
