/*
 * Wraps another provider and computes its value at most once, caching the result for later calls.
 * Double-checked locking keeps the common path free of locking once the value is present.
 */
package unnamed;

import java.io.Serializable;

public final class MemoizingSupplier implements Serializable, ValueProvider5 {
    public final transient SyncLock lock = new SyncLock();

    public final ValueProvider5 delegate;

    /**
     * Transient, so a deserialized copy starts uninitialized and asks the delegate again.
     */
    public transient volatile boolean initialized;
    // "cachedValue" does not need to be volatile; visibility piggy-backs
    // on volatile read of "initialized".
    public transient Object cachedValue;


    public MemoizingSupplier(ValueProvider5 delegate) {
        this.delegate = (delegate);
    }

    @Override
    public final Object getValue() {

        if (!initialized) {
            synchronized (lock) {
                // Rechecked under the lock so that threads racing past the first check do not call
                // the delegate twice.
                if (!initialized) {
                    Object t = delegate.getValue();
                    cachedValue = t;
                    // Set after cachedValue, so any thread that reads true also sees the cached
                    // result.
                    initialized = true;
                    return t;
                }
            }
        }
        return cachedValue;
    }

    @Override
    public final String toString() {
        // Before the first computation the description shows the delegate; afterwards it shows the
        // cached result.
        Object delegate = initialized
                ? StringHelper.join('>', "<supplier that returned ", String.valueOf(cachedValue))
                : this.delegate;
        return StringHelper.join(')', "Suppliers.memoize(", delegate.toString());
    }
}
