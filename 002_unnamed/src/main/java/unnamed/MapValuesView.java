/*
 * Live view of a CompactMap's values: size, emptiness, contains and clear act directly on the map,
 * so changes show through in both directions. Iteration uses a HashIterator over the map built
 * with mode byte 2, and both toArray forms first copy the values into a list through
 * CompactMap.toArrayList.
 */
package unnamed;

import java.util.AbstractCollection;
import java.util.Iterator;

public final class MapValuesView extends AbstractCollection {
    public final CompactMap map;

    public MapValuesView(CompactMap map) {
        this.map = map;
    }

    @Override
    public final void clear() {
        this.map.clear();
    }

    @Override
    public final boolean contains(Object obj) {
        return this.map.containsValue(obj);
    }

    @Override
    public final boolean isEmpty() {
        return this.map.isEmpty();
    }

    @Override
    public final Iterator iterator() {
        return new HashIterator(this.map, (byte) 2);
    }

    @Override
    public final int size() {
        return this.map.size();
    }

    @Override
    public final Object[] toArray() {
        return CompactMap.toArrayList(this).toArray();
    }

    @Override
    public final Object[] toArray(Object[] array) {
        return CompactMap.toArrayList(this).toArray(array);
    }
}
