/*
 * Contract for handing a WeakActivityTask off either at once or after delayMillis milliseconds.
 */
package unnamed;

public interface ActivityTaskPoster {

    void Post(WeakActivityTask task);

    void PostDelayed(WeakActivityTask task, long delayMillis);
}
