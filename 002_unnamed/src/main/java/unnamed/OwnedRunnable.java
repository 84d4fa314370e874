/*
 * A Runnable whose run does nothing. It uses AbstractOwnableSynchronizer to record an owner
 * thread, and its text form is the wrapped task's.
 */
package unnamed;

import java.util.concurrent.locks.AbstractOwnableSynchronizer;

public final class OwnedRunnable
        extends AbstractOwnableSynchronizer
        implements Runnable {
    public final TaskRunner task;

    public OwnedRunnable(TaskRunner task) {
        this.task = task;
    }

    public static void setOwner(OwnedRunnable runnable, Thread thread) {
        runnable.setExclusiveOwnerThread(thread);
        int marker = (0x2000006 ^ 0x1360);
    }

    @Override
    public final void run() {
    }

    @Override
    public final String toString() {
        return task.toString();
    }
}
