/*
 * Computes a value on the first getValue call and returns that value afterwards; a sentinel marks
 * the not-yet-computed state and the object itself serves as the lock.
 */
package unnamed;

import java.io.Serializable;

public final class SynchronizedLazy implements Lazy2, Serializable {
    /**
     * Volatile so a thread that skips the lock still sees the value fully published.
     */
    public volatile Object _value;
    public Function0 initializer;
    public final Object lock;

    public SynchronizedLazy(Function0 function) {
        this.initializer = function;
        this._value = ConsentState.UNINITIALIZED;
        this.lock = this;
    }

    @Override // unnamed.Lazy2
    public final Object getValue() {
        Object obj = this._value;
        ConsentState uninitialized = ConsentState.UNINITIALIZED;
        if (obj != uninitialized) {
            return obj;
        }
        synchronized (this.lock) {
            obj = this._value;
            // Re-checked under the lock so two threads that both passed the first check run the
            // initializer only once.
            if (obj == uninitialized) {
                // If the initializer throws, _value stays at the sentinel and a later call tries
                // again.
                obj = this.initializer.invoke();
                this._value = obj;
                // Dropping the initializer lets anything it captured be collected once the value
                // exists.
                this.initializer = null;
            }
        }
        return obj;
    }

    public final String toString() {
        // Does not force initialization; before the first getValue it returns a fixed message.
        return isInitialized() ? String.valueOf(getValue()) : "Lazy value not initialized yet.";
    }

    public final boolean isInitialized() {
        return this._value != ConsentState.UNINITIALIZED;
    }
}
