/*
 * Entry-set membership and removal for an OrderedMap. Both methods look up the entry's key by
 * index, then compare the stored value with CompareUtils.safeEquals. Both cast this to
 * MapEntrySet, so any other subclass fails with ClassCastException.
 */
package unnamed;

import java.util.Map;

public abstract class MapEntrySetBase<E extends Map.Entry<? extends K, ? extends V>, K, V> extends SizedSet<E> {
    @Override
    public final boolean contains(Object data) {
        if (!(data instanceof Map.Entry))
            return false;
        Map.Entry<?, ?> entry = (Map.Entry<?, ?>) data;
        OrderedMap map = ((MapEntrySet) this).map;
        int index = map.indexOf(entry.getKey());
        if (index < 0)
            return false;
        return CompareUtils.safeEquals(map.values[index], entry.getValue());
    }

    @Override
    public final boolean remove(Object data) {
        if (!(data instanceof Map.Entry))
            return false;
        Map.Entry<?, ?> entry = (Map.Entry<?, ?>) data;
        OrderedMap map = ((MapEntrySet) this).map;
        // ensureMutable runs before the lookup, even when nothing ends up removed.
        map.ensureMutable();
        int index = map.indexOf(entry.getKey());
        // A key that matches with a different value is left in place, and false is returned.
        if (index >= 0 && CompareUtils.safeEquals(map.values[index], entry.getValue())) {
            map.removeAt(index);
            return true;
        }
        return false;
    }

}
