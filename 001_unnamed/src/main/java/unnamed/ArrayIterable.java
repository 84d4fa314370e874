/*
 * Wraps an object array as an item sequence; each iterator call starts a fresh iterator over the
 * same array.
 */
package unnamed;

import java.util.Iterator;

public final class ArrayIterable implements ItemSequence<Object> {
    public final Object[] values;

    public ArrayIterable(Object[] objArr) {
        this.values = objArr;
    }

    @Override
    public final Iterator<Object> iterator() {
        return new ArrayIteratorImpl<>(this.values);
    }
}
