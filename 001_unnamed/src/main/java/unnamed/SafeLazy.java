/*
 * Lazily computed value holder that treats CoroutineUtils2.INSTANCE in its slot as "not yet
 * computed" and fills the slot once by compare-and-set. getValue may run the supplier on several
 * threads at once, but only the first result stored is kept and returned to every caller.
 */
package unnamed;

import java.io.Serializable;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class SafeLazy<T> implements ValueHolder<T>, Serializable
{
    // Looked up by name through UPDATER.
    public volatile Object 曫;

    public static final AtomicReferenceFieldUpdater<SafeLazy, Object> UPDATER = AtomicReferenceFieldUpdater.newUpdater(SafeLazy.class, Object.class, "\u66eb");

    public volatile Supplier<? extends T> initializer;

    @Override
    public final T getValue()
    {
        Object current = this.曫;
        CoroutineUtils2 uninitialized = CoroutineUtils2.INSTANCE;
        if (current != uninitialized)
        {
            return (T) current;
        }
        else
        {
            Supplier<? extends T> supplier = this.initializer;
            if (supplier != null)
            {
                // Runs without a lock, so concurrent first callers can each invoke the supplier;
                // results that lose the race are discarded.
                T initialValue = supplier.invoke();
                AtomicReferenceFieldUpdater updater = SafeLazy.UPDATER;
                while (true)
                {
                    // Only the thread whose CAS moves the slot off the marker wins. It drops the
                    // supplier reference so the supplier is no longer held.
                    if (updater.compareAndSet(this, uninitialized, initialValue))
                    {
                        this.initializer = null;
                        return initialValue;
                    }

                    // The CAS failed: if another thread stored a value, leave and return that one;
                    // otherwise retry.
                    if (this.曫 != uninitialized)
                    {
                        break;
                    }
                }
            }

            // Also reached with no supplier, in which case the slot is returned as it is.
            return (T) this.曫;
        }
    }

    @Override
    public final String toString()
    {
        // Reads the slot directly, so printing never triggers the supplier.
        return (this.曫 != CoroutineUtils2.INSTANCE) ? String.valueOf(this.getValue()) : "Lazy value not initialized yet.";
    }

    public SafeLazy()
    {
        throw null;
    }

    public SafeLazy(int i)
    {
    }
}
