/*
 * Exposes an existing Iterator as a Kotlin Sequence; every iterator() call returns that same
 * single-use iterator.
 */
package unnamed;

import java.util.Iterator;

public final class IterableWrapper implements kotlin.sequences.Sequence<Object> {

    public final Iterator iterator;

    public IterableWrapper(Iterator iterator) {
        this.iterator = iterator;
    }

    @Override
    public Iterator<Object> iterator() {
        return iterator;
    }
}
