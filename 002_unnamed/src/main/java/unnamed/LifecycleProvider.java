/*
 * Contract for anything that can hand out its Lifecycle.
 */
package unnamed;

public interface LifecycleProvider {
    Lifecycle getLifecycle();
}
