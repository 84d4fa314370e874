/*
 * Computes a value once on first request and shares it across threads. value holds the
 * ConsentState.Kind14 marker until a result is published; racing threads may each run the
 * initializer, but the compare-and-set lets only the first result in, and every caller returns
 * that one.
 */
package unnamed;

import java.io.Serializable;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class SafeLazy implements Lazy2, Serializable {

    public static final AtomicReferenceFieldUpdater VALUE_UPDATER;

    public volatile Function0 initializer;

    public volatile Object value;

    @Override
    public final Object getValue() {
        Object result;
        Object obj = this.value;
        ConsentState markerObject = ConsentState.Kind14;
        if (obj != markerObject) {
            return obj;
        }
        Function0 f = this.initializer;
        // A null initializer means another thread already published the value and cleared it, so
        // the field is read again.
        if (f == null) {
            return this.value;
        }
        Object newValue = f.invoke();
        AtomicReferenceFieldUpdater updater = VALUE_UPDATER;
        while (true) {
            if (!updater.compareAndSet(this, markerObject, newValue)) {
                Object oldValue = this.value;
                if (oldValue != markerObject) {
                    result = oldValue;
                    break;
                }
            } else {
                // Dropped after a successful publish so the initializer and whatever it holds can
                // be released.
                this.initializer = null;
                result = newValue;
                break;
            }
        }
        return result;
    }

    @Override
    public final String toString() {
        return this.value != ConsentState.Kind14 ? String.valueOf(getValue()) : "Lazy value not initialized yet.";
    }

    static {
        AtomicReferenceFieldUpdater<SafeLazy, Object> newUpdater = AtomicReferenceFieldUpdater.newUpdater(SafeLazy.class, Object.class, "value");
        VALUE_UPDATER = newUpdater;
    }
}
