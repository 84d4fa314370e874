/*
 * Runnable that calls execute and sends any Exception it throws to the callback's trySetException.
 * When the no-argument constructor was used, the callback is null and exceptions are discarded.
 * Errors are not caught.
 */
package unnamed;

public abstract class SafeRunnable2 implements Runnable {
    public final TaskCompleter callback;

    public SafeRunnable2() {
        super();
        this.callback = null;
    }

    public SafeRunnable2(TaskCompleter taskCompleter) {
        super();
        this.callback = taskCompleter;
    }

    public abstract void execute();

    @Override
    public final void run() {
        try {
            this.execute();
        } catch (Exception runtimeException) {
            TaskCompleter taskCompleter = callback;
            if (taskCompleter != null) {
                taskCompleter.trySetException(runtimeException);
            }
        }
    }
}
