/*
 * Adds a configure step to the lifecycle callbacks, defaulting to not dismissible, persistent and
 * not interactive.
 */
package unnamed;

public interface ConfigurableFeature extends LifecycleCallbacks2 {
    void configure(ScopedAction scope);

    public default boolean isDismissible() {
        return false;
    }

    default boolean isPersistent() {
        return true;
    }

    default boolean isInteractive() {
        return false;
    }
}
