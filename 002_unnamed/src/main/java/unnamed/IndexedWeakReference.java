/*
 * Weakly references a key object, registered with a reference queue, and records an integer index.
 * getKey returns the referent, or null once it has been cleared. getNext always returns null.
 */
package unnamed;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

public class IndexedWeakReference extends WeakReference implements ReferenceNode {

    public final int index;

    public IndexedWeakReference(ReferenceQueue referenceQueue, Object parent, int index) {
        super(parent, referenceQueue);
        this.index = index;
    }

    @Override
    public final Object getKey() {
        return this.get();
    }

    @Override
    public ReferenceNode getNext() {
        return null;
    }

    @Override
    public final int getIndex() {
        return this.index;
    }
}
