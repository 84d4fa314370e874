/*
 * Runnable base whose run() calls the subclass's execute() and routes any thrown Exception to the
 * optional TaskCompleter through trySetException.
 */
package unnamed;

public abstract class SafeRunnable implements Runnable {

    public final TaskCompleter errorHandler;

    @Override
    public final void run() {
        try {
            execute();
        } catch (Exception ee) { // 실행에 실패한 경우..
            TaskCompleter err = errorHandler;
            // Without a handler the exception is dropped; Errors are not caught at all.
            if (err != null) {
                err.trySetException(ee);
            }
        }
    }

    public abstract void execute();

    public SafeRunnable(TaskCompleter errorHandler) {

        this.errorHandler = errorHandler;
    }

    public SafeRunnable() {
        this.errorHandler = null;
    }
}
