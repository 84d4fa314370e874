/*
 * Adapts a plain Runnable to DelayedRunnable: it passes the delay and blocking flag to the
 * superclass and forwards run. toString gives text such as Task[Name@hex, 500, Blocking], with the
 * label taken from the superclass's repeating field.
 */
package unnamed;

public final class RunnableTask extends DelayedRunnable {
    public final Runnable runnable;

    public RunnableTask(Runnable runnable, long delay, boolean blocking) {
        super(delay, blocking);
        this.runnable = runnable;
    }

    @Override
    public final void run() {
        runnable.run();
    }

    @Override
    public final String toString() {
        StringBuilder builder =
            new StringBuilder("Task[").append(runnable.getClass().getSimpleName())
                .append('@').append(kotlinx.coroutines.DebugStringsKt.getHexAddress(runnable))
                .append(", ").append(delay)
                .append(", ");
        return CommonUtil.appendStringAndChar(builder, repeating ? "Blocking" : "Non-blocking", ']');
    }
}
