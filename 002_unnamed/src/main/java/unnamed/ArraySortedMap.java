/*
 * Map backed by an Object array of entries that is sorted lazily: readers first call sortIfNeeded,
 * which sorts under the object's lock and compacts the array. Lookups, removal and insertion
 * proceed only for a null key and send any other key to Errors.rejectKey or a ClassCastException.
 * The immutable flag makes mutators call Errors.rejectModification through throwIfImmutable and
 * stops sortIfNeeded from touching the array.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.Arrays;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public final class ArraySortedMap extends AbstractMap {
    public static final int INITIAL_SIZE;

    static {
        INITIAL_SIZE = 0;
    }

    public volatile MapViewSet entrySetView;
    public boolean immutable = false;
    public Object[] entries = null;
    public int size = 0;
    /**
     * Volatile so the unlocked check in sortIfNeeded sees a sort finished by another thread; true
     * for a new or cleared map.
     */
    public volatile boolean sorted = true;

    @Override
    public final void clear() {
        throwIfImmutable();
        // An already empty map is left as is.
        if (size != 0) {
            entries = null;
            size = 0;
            sorted = true;
        }
    }

    @Override
    public final boolean containsKey(Object obj) {
        if (obj == null) {
            sortIfNeeded();
            checkMidpoint();
        } else {
            Errors.rejectKey();
        }
        return false;
    }

    @Override
    public final Set entrySet() {
        sortIfNeeded();
        if (entrySetView == null) {
            entrySetView = new MapViewSet(this, (byte)1);
        }
        return entrySetView;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ArraySortedMap)) {
            return super.equals(obj);
        }
        ArraySortedMap other = (ArraySortedMap) obj;
        // Both sides are sorted before comparing slot by slot, so insertion order does not matter;
        // size is read after each sort because sorting can shrink it.
        sortIfNeeded();
        int i = size;
        other.sortIfNeeded();
        if (i != other.size) {
            return false;
        }
        Object[] objArr = entries;
        Object[] objArr2 = other.entries;
        for (int i2 = 0; i2 < i; i2++) {
            if (!objArr[i2].equals(objArr2[i2])) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final Object get(Object obj) {
        if (obj == null) {
            sortIfNeeded();
            checkMidpoint();
        } else {
            Errors.rejectKey();
        }
        return null;
    }

    @Override
    public final int hashCode() {
        // The entry hash codes are summed only after sorting, so compaction has already settled
        // size.
        sortIfNeeded();
        int i = 0;
        int i2 = size;
        for (int i3 = 0; i3 < i2; i3++) {
            i += entries[i3].hashCode();
        }
        return i;
    }

    @Override
    public final boolean isEmpty() {
        return size == 0;
    }

    @Override
    public final Object put(Object obj, Object obj2) {
        // A non-null key fails with ClassCastException before the immutability check.
        if (obj != null) {
            throw new ClassCastException();
        } else {
            throwIfImmutable();
            throw null;
        }
    }

    @Override
    public final void putAll(Map map) {
        throwIfImmutable();
        if (map instanceof ArraySortedMap) {
            ArraySortedMap other = (ArraySortedMap) map;
            ensureCapacity(size + other.size);
            int i = size;
            if (i < i + other.size) {
                throw HashCombiner.castFailure(other.entries[0]);
            }
            return;
        }
        ensureCapacity(map.size() + size);
        Iterator it = map.entrySet().iterator();
        if (it.hasNext()) {
            Map.Entry entry = (Map.Entry) it.next();
            if (entry.getKey() == null) {
                entry.getValue();
                throwIfImmutable();
                throw null;
            }
            Errors.rejectKey();
        }
    }

    @Override
    public final Object remove(Object obj) {
        throwIfImmutable();
        sortIfNeeded();
        if (obj == null) {
            checkMidpoint();
        } else {
            Errors.rejectKey();
        }
        return null;
    }

    @Override
    public final int size() {
        // Sorts first because compaction during the sort can lower size.
        sortIfNeeded();
        return size;
    }

    public final void checkMidpoint() {
        // Middle index is (size - 1) >>> 1; e.g. size 5 gives 2, and an empty map gives -1 and
        // skips the check.
        int i = size - 1;
        if (i >= 0) {
            int i2 = i >>> 1;
            AnchorTypeUtil.checkEntry(entries[i2]);
            throw null;
        }
    }

    /**
     * Grows by half the current length; e.g. length 16 needing 20 becomes 24, needing 30 becomes
     * 30. The first allocation is at least 16 slots and growth is capped at 2147483639.
     */
    public final void ensureCapacity(int i) {
        Object[] objArr = entries;
        if (objArr == null || objArr.length == 0) {
            entries = new Object[Math.max(16, i)];
        } else if (i > objArr.length) {
            // An unsorted array is sorted and compacted first, which may free enough room to skip
            // growing.
            if (!sorted) {
                sortIfNeeded();
                if (i <= entries.length) {
                    return;
                }
            }
            Object[] objArr2 = entries;
            int length = objArr2.length;
            int i2 = (length >> 1) + length;
            // Written as a difference so that a length * 1.5 that overflows to a negative int
            // still falls back to the requested size.
            if (i2 - i < 0) {
                i2 = i;
            }
            if (i2 - 2147483639 > 0) {
                i2 = 2147483639;
            }
            entries = Arrays.copyOf(objArr2, i2);
        }
    }

    public final void sortIfNeeded() {
        // The volatile flag is checked without the lock, then again inside it, so only one thread
        // sorts.
        if (!immutable && !sorted) {
            synchronized (this) {
                if (!sorted) {
                    int i = size;
                    if (i > 1) {
                        Object[] objArr = entries;
                        // Sorts only the first size slots; entries must be mutually Comparable or
                        // Arrays.sort throws ClassCastException.
                        Arrays.sort(objArr, 0, i);
                        int i3 = 0;
                        for (int i4 = 0; i4 < size; i4++) {
                            Object[] objArr2 = entries;
                            AnchorTypeUtil.checkEntry(objArr2[i4]);
                            if (i3 > 0) {
                                AnchorTypeUtil.checkEntry(objArr2[i3 - 1]);
                                throw null;
                            }
                            objArr2[i3] = null;
                            i3++;
                        }
                        // When fewer entries were kept, size shrinks and the freed tail is nulled
                        // so no stale references stay.
                        if (i3 < size) {
                            size = i3;
                            Object[] objArr3 = entries;
                            Arrays.fill(objArr3, i3, objArr3.length, null);
                        }
                        sorted = true;
                    }
                }
            }
        }
    }

    public final void throwIfImmutable() {
        if (immutable) {
            Errors.rejectModification();
        }
    }

    public final SortedEntry getFirstEntry() {
        sortIfNeeded();
        // An empty map has no first entry, so index 0 is reported out of bounds.
        if (size <= 0) {
            throw new ArrayIndexOutOfBoundsException(0);
        }
        AnchorTypeUtil.checkEntry(entries[0]);
        return null;
    }
}
