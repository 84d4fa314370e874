/*
 * Lifecycle states ordered by declaration, with an order-based comparison.
 */
package unnamed;

public enum LifecycleState {
    DESTROYED,
    INITIALIZED,
    CREATED,
    STARTED,
    RESUMED;

    /**
     * STARTED.isAtLeast(CREATED) is true, and CREATED.isAtLeast(STARTED) is false.
     */
    public final boolean isAtLeast(LifecycleState lifecycleState) {
        return compareTo(lifecycleState) >= 0;
    }
}
