/*
 * Collects lifecycles in pending and, on release, releases each one and removes it from the shared
 * subscriptions set; start and stop do nothing.
 */
package unnamed;

import java.util.Set;

public final class DisposableGroup implements Lifecycle {
    /**
     * Starts with room for 16 holders.
     */
    public final ObjectVector pending = new ObjectVector(new LifecycleHolder[16]);
    public final Set subscriptions;

    public DisposableGroup(Set set) {
        this.subscriptions = set;
    }

    @Override
    public final void start() {
    }

    @Override
    public final void stop() {
    }

    // Releases every pending lifecycle and drops it from the subscriptions.
    @Override
    public final void release() {
        ObjectVector vector = this.pending;
        Object[] items = vector.items;
        int i = vector.size;
        for (int i2 = 0; i2 < i; i2++) {
            // Each lifecycle is removed from the set before its release runs.
            Lifecycle lifecycle = ((LifecycleHolder) items[i2]).getLifecycle();
            this.subscriptions.remove(lifecycle);
            lifecycle.release();
        }
    }
}
