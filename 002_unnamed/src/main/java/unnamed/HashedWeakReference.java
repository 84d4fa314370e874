/*
 * Pairs a weakly held key with a hash fixed at construction, so the hash stays readable after the
 * referent is collected, when getKey starts returning null.
 */
package unnamed;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

public class HashedWeakReference extends WeakReference implements HashEntry {
    public final int hash;

    public HashedWeakReference(ReferenceQueue referenceQueue, Object obj, int hash) {
        super(obj, referenceQueue);
        this.hash = hash;
    }

    @Override // unnamed.HashEntry
    public final Object getKey() {
        return get();
    }

    @Override // unnamed.HashEntry
    public HashEntry next() {
        // Entries are never chained, so there is no following entry.
        return null;
    }

    @Override // unnamed.HashEntry
    public final int hash() {
        return this.hash;
    }
}
