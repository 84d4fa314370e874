/*
 * Declares two operations: flush, and postDelayed, which takes a Runnable and a delay in
 * milliseconds.
 */
package unnamed;

public interface TaskScheduler {
    void flush();
    void postDelayed(Runnable r, long delayMillis);
}
