/*
 * Wraps two field updaters supplied by the caller so that PrefStateKt's hooks act atomically on a
 * Consumer2 instance. One hook installs a listener set into a reference field only while that
 * field is null. The other decrements an integer counter.
 */
package unnamed;

import java.util.Set;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class ListenerUpdaters extends PrefStateKt {

    public final AtomicReferenceFieldUpdater headUpdater;
    public final AtomicIntegerFieldUpdater countUpdater;

    public ListenerUpdaters(final AtomicReferenceFieldUpdater headUpdater, final AtomicIntegerFieldUpdater countUpdater) {
        this.headUpdater = headUpdater;
        this.countUpdater = countUpdater;
    }

    @Override
    public final void attachListeners(final Consumer2 expected, final Set set) {
        AtomicReferenceFieldUpdater headUpdater;
        // retry until the set is stored or another thread has already stored one
        do {
            headUpdater = this.headUpdater;
        } while (!headUpdater.compareAndSet(expected, null, set) && headUpdater.get(expected) == null);
    }

    @Override
    public final int release(final Consumer2 state) {
        // Returns the count after the decrement, so a count of 1 yields 0.
        return this.countUpdater.decrementAndGet(state);
    }
}
