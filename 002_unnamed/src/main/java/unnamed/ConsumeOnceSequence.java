/*
 * Wraps a sequence so it can be iterated only once. Taking the source with getAndSet(null) is
 * atomic, so even across threads only one caller gets an iterator. Every later call goes to
 * throwState.
 */
package unnamed;

import java.util.Iterator;
import java.util.concurrent.atomic.AtomicReference;

public final class ConsumeOnceSequence implements ElementIterable {
    public final AtomicReference sourceRef;

    public ConsumeOnceSequence(ElementIterable taskSequence) {
        sourceRef = new AtomicReference(taskSequence);
    }

    @Override
    public Iterator iterator() {
        // Swapping in null at the same moment as reading makes a second call see null.
        ElementIterable source = (ElementIterable) sourceRef.getAndSet((Object) null);
        if (source != null) {
            return source.iterator();
        }
        KeyDispatcher.throwState("This sequence can be consumed only once.");
        return null;
    }
}
