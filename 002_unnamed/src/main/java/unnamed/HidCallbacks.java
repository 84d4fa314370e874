/*
 * Lifecycle listener with optional hooks. Each method has an empty default, so an implementer
 * overrides only the events it needs.
 */
package unnamed;

public interface HidCallbacks extends LifecycleListener {
    default void onHidAttached(LifecycleOwner2 owner) {
    }

    default void onHidDetached(LifecycleOwner2 owner) {
    }

    default void onHidUpdated(LifecycleOwner2 owner) {
    }

    default void onHidStarted(LifecycleOwner2 owner) {
    }

    default void onHidStopped(LifecycleOwner2 owner) {
    }

    default void onReset() {
    }

}
