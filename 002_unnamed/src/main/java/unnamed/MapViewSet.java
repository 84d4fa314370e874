/*
 * Presents one of several map types as a Set, with the kind byte choosing which. Every method
 * switches on kind and casts backing to the matching map type, so backing must agree with kind or
 * a ClassCastException follows. Kind 5 is a SmallSortedMap, and it alone writes add, remove and
 * clear through to the map. The other kinds fall back to AbstractSet and AbstractCollection
 * behaviour, which walks iterator or throws UnsupportedOperationException for add. The array-based
 * sorted kinds sort their backing before iterating it or reporting its size.
 */
package unnamed;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;

public final class MapViewSet extends AbstractSet {
    /**
     * Selects the backing type: 0 ArrayHashMap, 1 ArraySortedMap, 2 EntryIndex, 3 SortedArrayMap,
     * 4 LazySortedArrayMap, and any other value SmallSortedMap.
     */
    public final byte kind;
    /**
     * Fixed at construction and never replaced. This set keeps no elements of its own.
     */
    public final Object backing;

    public MapViewSet(Object backing, byte kind) {
        this.kind = kind;
        this.backing = backing;
    }

    @Override
    public final boolean add(Object obj) {
        byte type = this.kind;
        switch (type) {
            case 5: {
                Map.Entry entry = (Map.Entry) obj;
                // An entry whose key already maps to an equal value returns false without writing.
                // An entry with a new key, or a key mapped to a different value, is passed to
                // putEntry and reported as added. The key must be Comparable, or the cast throws.
                if (!contains(entry)) {
                    SmallSortedMap backing = (SmallSortedMap) this.backing;
                    backing.putEntry((Comparable) entry.getKey(), entry.getValue());
                    return true;
                }
                return false;
            }
            default:
                return super.add(obj);
        }
    }

    @Override
    public final void clear() {
        byte type = this.kind;
        switch (type) {
            // Kind 5 clears the map directly. Other kinds go through AbstractCollection.clear,
            // which removes each element through the iterator.
            case 5:
                ((SmallSortedMap) this.backing).clear();
                return;
            default:
                super.clear();
                return;
        }
    }

    @Override
    public final boolean contains(Object obj) {
        byte type = this.kind;
        switch (type) {
            case 1: {
                Map.Entry entry = (Map.Entry) obj;
                Object key = entry.getKey();
                Object value = ((ArraySortedMap) this.backing).get(key);
                Object entryValue = entry.getValue();
                return value == entryValue || (value != null && value.equals(entryValue));
            }
            case 3: {
                Map.Entry entry = (Map.Entry) obj;
                Object key = entry.getKey();
                Object value = ((SortedArrayMap) this.backing).get(key);
                Object entryValue = entry.getValue();
                return value == entryValue || (value != null && value.equals(entryValue));
            }
            case 4: {
                Map.Entry entry = (Map.Entry) obj;
                Object key = entry.getKey();
                Object value = ((LazySortedArrayMap) this.backing).get(key);
                Object entryValue = entry.getValue();
                return value == entryValue || (value != null && value.equals(entryValue));
            }
            case 5: {
                Map.Entry entry = (Map.Entry) obj;
                Object key = entry.getKey();
                Object value = ((SmallSortedMap) this.backing).get(key);
                Object entryValue = entry.getValue();
                // Matches when the stored value is the same reference or equals the entry's value.
                // If get returns null for a missing key, an entry with a null value also matches.
                return value == entryValue || (value != null && value.equals(entryValue));
            }
            default:
                return super.contains(obj);
        }
    }

    @Override
    public final Iterator iterator() {
        byte type = this.kind;
        switch (type) {
            case 0:
                return new ArrayHashMapIterator((ArrayHashMap) this.backing);
            case 1: {
                ArraySortedMap backing = (ArraySortedMap) this.backing;
                // The backing is sorted before iteration and before size, so both observe the same
                // ordered contents.
                backing.sortIfNeeded();
                return new ElementIterator(backing, (byte) 0);
            }
            case 2:
                // Kind 2 is the only one whose iterator is built over this view itself rather than
                // directly over its backing.
                return new ViewSetIterator(this, (byte) 0);
            case 3: {
                SortedArrayMap backing = (SortedArrayMap) this.backing;
                backing.sortIfNeeded();
                return new ElementIterator(backing);
            }
            case 4: {
                LazySortedArrayMap backing = (LazySortedArrayMap) this.backing;
                backing.sortElements();
                return new ElementIterator(backing, (byte) 3);
            }
            default:
                return new SortedEntryIterator((SmallSortedMap) this.backing);
        }
    }

    @Override
    public final boolean remove(Object obj) {
        byte type = this.kind;
        switch (type) {
            case 5: {
                Map.Entry entry = (Map.Entry) obj;
                // Removes only when both key and value match. For example, asking to remove (k, 2)
                // while k maps to 3 leaves the map unchanged and returns false.
                if (contains(entry)) {
                    Object key = entry.getKey();
                    ((SmallSortedMap) this.backing).remove(key);
                    return true;
                }
                return false;
            }
            default:
                return super.remove(obj);
        }
    }

    @Override
    public final int size() {
        byte type = this.kind;
        switch (type) {
            case 0:
                return ((ArrayHashMap) this.backing).size;
            case 1: {
                // As in iterator, the sorted kinds sort before their count is read.
                ArraySortedMap backing = (ArraySortedMap) this.backing;
                backing.sortIfNeeded();
                return backing.size;
            }
            case 2:
                return ((EntryIndex) this.backing).size;
            case 3: {
                SortedArrayMap backing = (SortedArrayMap) this.backing;
                backing.sortIfNeeded();
                return backing.count;
            }
            case 4: {
                LazySortedArrayMap backing = (LazySortedArrayMap) this.backing;
                backing.sortElements();
                return backing.size;
            }
            default:
                return ((SmallSortedMap) this.backing).size();
        }
    }
}
