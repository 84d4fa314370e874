/*
 * Wraps a plain Runnable as a ScheduledTask with a millisecond delay; it runs the Runnable
 * directly and appends it to the parent's string form.
 */
package unnamed;

public final class RunnableTask3 extends ScheduledTask {
    public final Runnable runnable;

    public RunnableTask3(Runnable runnable, long delayMillis) {
        super(delayMillis);
        this.runnable = runnable;
    }

    @Override
    public final void run() {
        runnable.run();
    }

    @Override
    public final String toString() {
        return super.toString() + runnable;
    }
}
