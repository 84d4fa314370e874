/*
 * Runnable base carrying a millisecond deadline and a flag that marks it as repeating.
 */
package unnamed;

public abstract class DelayedRunnable implements Runnable {
    public long deadlineMillis;
    public boolean repeating;

    public DelayedRunnable(long deadline, boolean repeating) {
        this.deadlineMillis = deadline;
        this.repeating = repeating;
    }
}
