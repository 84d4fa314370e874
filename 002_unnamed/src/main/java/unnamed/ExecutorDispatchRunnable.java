/*
 * Hands a task to the executor inside a ScheduledExecutorWrapper, wrapped in a GuardedRunnable
 * that also receives the callback wrapper and a mode chosen by the stored type.
 */
package unnamed;

public final class ExecutorDispatchRunnable implements Runnable {
    public final Runnable task;
    public final MultiTypeWrapper callbackWrapper;
    public final ScheduledExecutorWrapper scheduledExecutor;

    public ExecutorDispatchRunnable(ScheduledExecutorWrapper scheduledExecutorWrapper, Runnable runnable, MultiTypeWrapper multiTypeWrapper, byte b) {
        this.type = b;
        this.scheduledExecutor = scheduledExecutorWrapper;
        this.task = runnable;
        this.callbackWrapper = multiTypeWrapper;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // The dispatch type selects the mode handed to the guarded task.
        switch (this.type) {
            // Type 0 gives mode 0 and type 1 gives mode 2; every other byte value falls to mode 1.
            case 0:
                // Each run submits a fresh GuardedRunnable, so running this twice queues the task
                // twice.
                this.scheduledExecutor.executor.execute(new GuardedRunnable(this.task, this.callbackWrapper, (byte) 0));
                return;
            case 1:
                this.scheduledExecutor.executor.execute(new GuardedRunnable(this.task, this.callbackWrapper, (byte) 2));
                return;
            default:
                this.scheduledExecutor.executor.execute(new GuardedRunnable(this.task, this.callbackWrapper, (byte) 1));
                return;
        }
    }

    public final byte type;
}
