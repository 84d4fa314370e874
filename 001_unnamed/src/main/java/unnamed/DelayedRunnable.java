/*
 * Base for runnables that carry a delay and a repeating flag; the no-argument constructor sets
 * them to 0 and false.
 */
package unnamed;

public abstract class DelayedRunnable implements Runnable {
    public long delay;
    public boolean repeating;

    public DelayedRunnable(long delay, boolean repeating) {
        this.delay = delay;
        this.repeating = repeating;
    }

    public DelayedRunnable() {
        this(0L, false);
    }
}
