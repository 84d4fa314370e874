/*
 * Callbacks whose methods all default to doing nothing, so implementers override only what they
 * need.
 */
package unnamed;

public interface LifecycleCallbacks {
    default void onStart()
    {
    }

    default void onChange(final Event3 event3) {
    }

    default void onStop()
    {
    }
}
