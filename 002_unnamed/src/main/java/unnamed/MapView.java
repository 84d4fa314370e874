/*
 * View over a SourceMap that acts as its entry set when kind is 0 and as its key set otherwise.
 * Reads, removals and clear go straight to the map, so changes show up in both directions. Add is
 * always rejected. Size is read from the map's size field rather than counted.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

public final class MapView extends CountedSet {
    public final byte kind;
    public final SourceMap map;

    public MapView(SourceMap sourceMap, byte kind) {
        super(0);
        this.kind = kind;
        this.map = sourceMap;
    }

    @Override
    public final boolean add(Object obj) {
        // Both views refuse insertion with UnsupportedOperationException.
        switch (this.kind) {
            case 0:
                Map.Entry entry = (Map.Entry) obj;
                throw new UnsupportedOperationException();
            default:
                throw new UnsupportedOperationException();
        }
    }

    @Override
    public final void clear() {
        switch (this.kind) {
            case 0:
                // Clearing either view empties the whole backing map.
                this.map.clear();
                return;
            default:
                this.map.clear();
                return;
        }
    }

    @Override
    public final boolean contains(Object obj) {
        switch (this.kind) {
            case 0:
                boolean isEntry = obj instanceof Map.Entry;
                boolean found = false;
                if (!isEntry) {
                    return false;
                }
                Map.Entry entry = (Map.Entry) obj;
                if (!(((entry instanceof Object) ? entry : null) instanceof Map.Entry)) {
                    isEntry = false;
                }
                if (!isEntry) {
                    return false;
                }
                // An entry matches only when its key maps to an equal value. For example, the
                // entry (k, 5) matches k→5 but not k→6 or a missing k.
                Object key = entry.getKey();
                SourceMap sourceMap = this.map;
                Object value = sourceMap.get(key);
                if (value != null) {
                    if (value.equals(entry.getValue())) {
                        found = true;
                    }
                    return found;
                }
                // A null value only matches when the key is actually present
                if (entry.getValue() == null && sourceMap.containsKey(entry.getKey())) {
                    found = true;
                }
                return found;
            default:
                return this.map.containsKey(obj);
        }
    }

    @Override
    public final Iterator iterator() {
        int i = 0x5ddd ^ 0xf27097df;
        byte b = this.kind;
        SourceMap sourceMap = this.map;
        switch (b) {
            case 0:
                return new DualIterator(sourceMap);
            default:
                // The key-set iterator is an ItemArrayWrapper over the map with eight fresh
                // SlotImpl slots, and it is rebuilt on every call.
                Slot[] slots = new Slot[8];
                for (int index = 0; index < 8; index++) {
                    slots[index] = new SlotImpl((byte) 1);
                }
                return new ItemArrayWrapper(sourceMap, slots);
        }
    }

    @Override
    public final boolean remove(Object obj) {
        int i = 1785266176 - 634716160;
        byte b = this.kind;
        boolean removed = false;
        switch (b) {
            case 0:
                // Anything that is not a Map.Entry cannot be in the entry view, so it returns
                // false without touching the map.
                if (obj instanceof Map.Entry) {
                    Map.Entry entry = (Map.Entry) obj;
                    if (((entry instanceof Object) ? entry : null) instanceof Map.Entry) {
                        Object key = entry.getKey();
                        Object value = entry.getValue();
                        return this.map.remove(key, value);
                    }
                }
                return false;
            default:
                SourceMap sourceMap = this.map;
                // Checking containsKey first makes the result true exactly when the key was
                // present, whatever remove itself returns.
                if (sourceMap.containsKey(obj)) {
                    sourceMap.remove(obj);
                    removed = true;
                }
                return removed;
        }
    }

    @Override
    public final int computeSize() {
        switch (this.kind) {
            case 0:
                // Both views share the map's size field.
                return this.map.size;
            default:
                return this.map.size;
        }
    }
}
