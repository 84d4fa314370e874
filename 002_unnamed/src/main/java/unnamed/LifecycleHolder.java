/*
 * Minimal LifecycleOwner that reports the Lifecycle it was built with, so code that needs an owner
 * can use an existing Lifecycle.
 */
package unnamed;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

public final class LifecycleHolder implements LifecycleOwner {
    public final Lifecycle lifecycle;

    public LifecycleHolder(Lifecycle lc) {
        this.lifecycle = lc;
    }

    @Override
    public Lifecycle getLifecycle() {
        return this.lifecycle;
    }
}
