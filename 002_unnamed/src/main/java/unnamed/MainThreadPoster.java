/*
 * Declares posting a WeakActivityTask, either at once or after a delay in milliseconds.
 */
package unnamed;

public interface MainThreadPoster {
    void Post(WeakActivityTask task);

    void PostDelayed(WeakActivityTask task, long delayMillis);
}
