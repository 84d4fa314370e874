/*
 * Thread-safe lazy value. The first getValue runs the initializer under a lock, stores the result
 * and drops the initializer, and later calls read the stored value without locking.
 */
package unnamed;

import java.io.Serializable;

public final class SynchronizedLazy<T> implements ValueHolder<T>, Serializable {
    public Supplier<? extends T> initializer;

    /**
     * Holds the shared sentinel until the value is set, and is volatile so that a value written
     * under the lock is seen by the unlocked fast path.
     */
    public volatile Object value;

    public final Object lock;

    public SynchronizedLazy(Supplier initializer2) {
        this.initializer = initializer2;
        this.value = CoroutineUtils2.INSTANCE;
        this.lock = this;
    }

    @Override
    public final T getValue() {
        Object current = this.value;
        if (current != CoroutineUtils2.INSTANCE) {
            return (T) current;
        } else {
            synchronized (this.lock) {
                // The value is read again under the lock, so that among threads racing here only
                // the first runs the initializer.
                current = this.value;
                if (current == CoroutineUtils2.INSTANCE) {
                    current = this.initializer.invoke();
                    this.value = current;
                    // Clearing the initializer releases whatever it references once the value is
                    // stored.
                    this.initializer = null;
                }
            }
            return (T) current;
        }
    }

    @Override
    public final String toString() {
        if (this.isInitialized()) return String.valueOf(this.getValue());
        return "Lazy value not initialized yet.";
    }

    public final boolean isInitialized() {
        return this.value != CoroutineUtils2.INSTANCE;
    }
}
