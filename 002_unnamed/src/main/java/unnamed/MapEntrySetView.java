/*
 * Presents a HashMapBase as a live set without copying it: kind 0 behaves as the entry set, and
 * any other kind as the key set. Size, emptiness and clear go straight to the map for both kinds.
 * Iteration uses HashMapIterator2 in mode 0 or 1, and the array forms copy through
 * HashMapBase.toList.
 */
package unnamed;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;

public final class MapEntrySetView extends AbstractSet {
    public final byte kind;
    public final HashMapBase map;

    public MapEntrySetView(HashMapBase map, byte type) {
        this.kind = type;
        this.map = map;
    }

    @Override
    public final void clear() {
        switch (kind) {
            case 0:
            default:
                map.clear();
                return;
        }
    }

    public final boolean contains(Object obj) {
        switch (kind) {
            case 0:
                // An entry counts only when its key is non-null, the key maps to a non-null value,
                // and that value equals the entry's value. So an entry whose key maps to null is
                // reported absent.
                if (obj instanceof Map.Entry) {
                    Map.Entry entry = (Map.Entry) obj;
                    Object key = entry.getKey();
                    if (key != null) {
                        Object mappedValue = map.get(key);
                        if (mappedValue != null) {
                            ValueType valueType = map.valueType;
                            valueType.getClass();
                            Object providedValue = entry.getValue();
                            // Reference equality is tried before equals. A null provided value
                            // yields false, since mappedValue is non-null at this point.
                            boolean match = providedValue == mappedValue ? true : providedValue != null ? providedValue.equals(mappedValue) : false;
                            return match;
                        }
                    }
                }
                return false;
            default:
                // In key-set mode, membership is a plain key lookup on the map.
                return map.containsKey(obj);
        }
    }

    @Override
    public final boolean isEmpty() {
        switch (kind) {
            case 0:
            default:
                return map.isEmpty();
        }
    }

    @Override
    public final Iterator iterator() {
        switch (kind) {
            case 0:
                return new HashMapIterator2(map, (byte) 0);
            default:
                // Any non-zero kind maps to iterator mode 1, not only kind 1.
                return new HashMapIterator2(map, (byte) 1);
        }
    }

    @Override
    public final boolean remove(Object obj) {
        switch (kind) {
            case 0:
                if (obj instanceof Map.Entry) {
                    Map.Entry entry = (Map.Entry) obj;
                    Object key = entry.getKey();
                    // Removal is left to the map's two-argument remove with the entry's key and
                    // value; an entry with a null key is never removed.
                    if (key != null && map.remove(key, entry.getValue())) {
                        return true;
                    }
                }
                return false;
            default:
                Object removed = map.remove(obj);
                // Success is judged by a non-null previous value, so removing a key that maps to
                // null reports false.
                return removed != null;
        }
    }

    @Override
    public final int size() {
        switch (kind) {
            case 0:
            default:
                return map.size();
        }
    }

    @Override
    public final Object[] toArray() {
        // Both array forms first copy the view into a list, so the array reflects the map at the
        // moment of the call.
        return HashMapBase.toList(this).toArray();
    }

    @Override
    public final Object[] toArray(Object[] objArr) {
        return HashMapBase.toList(this).toArray(objArr);
    }
}
