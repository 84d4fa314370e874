/*
 * Producer that, on the first get, resolves every pending producer into a concurrent set and from
 * then on returns read-only views of it. Double-checked locking on the volatile resolved field
 * makes resolution happen once, and pending is dropped afterwards.
 */
package unnamed;

import java.util.Collections;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class LazyUnmodifiableSet implements Producer {
    public volatile Set pending;
    public volatile Set resolved;

    @Override
    public final Object get() {
        if (this.resolved == null) {
            synchronized (this) {
                if (this.resolved == null) {
                    Set<Object> set = Collections.newSetFromMap(new ConcurrentHashMap<>());
                    synchronized (this) {
                        for (Producer producer : (Set<Producer>) this.pending) {
                            set.add(producer.get());
                        }
                        this.resolved = set;
                        this.pending = null;
                    }
                }
            }
        }

        // Every call wraps the same underlying set in a view instead of copying it.
        return Collections.unmodifiableSet(this.resolved);
    }
}
