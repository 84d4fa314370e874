/*
 * Computes a value on first use. While the field holds the CoroutineUtils2.INSTANCE marker,
 * getValue runs the initializer, stores the result and drops the initializer reference; later
 * calls return the stored value. toString reports the uninitialized state instead of forcing the
 * computation.
 */
package unnamed;

import java.io.Serializable;

public final class LazyValue2<T> implements ValueHolder<T>, Serializable {
    public Supplier<? extends T> initializer;
    public Object value;

    @Override
    public final T getValue() {
        if (this.value == CoroutineUtils2.INSTANCE) {
            this.value = this.initializer.invoke();
            this.initializer = null;
        }
        return (T) this.value;
    }

    @Override
    public final String toString() {
        if (this.value != CoroutineUtils2.INSTANCE) {
            return String.valueOf(this.getValue());
        }
        return "Lazy value not initialized yet.";
    }
}
