/*
 * Live view of an OrderedMap's values. Reads, iteration, clearing and removals go straight to the
 * map, while adding is refused because a value alone has no key.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;

public final class MapValuesView<V> extends CountedCollection<V> {
    public final OrderedMap<?, V> map;

    public MapValuesView(OrderedMap<?, V> map) {
        this.map = map;
    }

    @Override
    public final boolean add(V element) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean addAll(Collection<? extends V> elements) {
        throw new UnsupportedOperationException();
    }

    /**
     * Clearing the view empties the whole map, keys included.
     */
    @Override
    public final void clear() {
        map.clear();
    }

    @Override
    public final boolean contains(Object element) {
        return map.containsValue(element);
    }

    @Override
    public final boolean isEmpty() {
        return map.isEmpty();
    }

    @Override
    public final Iterator<V> iterator() {
        return new OrderedMap.Itr<>(map);
    }

    @Override
    public final boolean remove(Object element) {
        int index = -1;
        OrderedMap<?, V> backingMap = map;
        // The mutability check runs before the search, so it happens even when the value is
        // absent.
        backingMap.checkMutable();
        // Scans backward from the last used slot and removes only the first match found, which is
        // the highest-index slot holding an equal value. For example, with values [a, b, a] the
        // slot at index 2 is removed.
        for (int i = backingMap.used - 1; i >= 0; i--) {
            // Slots with a negative hash are skipped, and values are compared with safeEquals.
            if (backingMap.hashes[i] >= 0 && CompareUtils.safeEquals(backingMap.values[i], element)) {
                index = i;
                break;
            }
        }
        if (index < 0) {
            return false;
        } else {
            backingMap.removeAt(index);
            return true;
        }
    }

    @Override
    public final boolean removeAll(Collection<?> elements) {
        map.checkMutable();
        return super.removeAll(elements);
    }

    @Override
    public final boolean retainAll(Collection<?> elements) {
        map.checkMutable();
        return super.retainAll(elements);
    }

    @Override
    public final int count() {
        // The size comes from the map, so it always matches the number of keys.
        return map.size;
    }
}
