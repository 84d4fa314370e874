/*
 * Implements a growable list on a backing array: `size` counts the live slots at the front, and
 * slots from `size` to the end are kept null so they hold no references. The insert methods shift
 * the tail right and grow capacity through `ensureCapacity`. The remove methods shift it left and
 * null the freed slots. `asList` exposes the buffer through a view that is created once and
 * reused. No method checks index bounds; callers must keep 0 ≤ index ≤ size for inserts and index
 * < size for removals.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.RandomAccess;

public final class ObjectArrayBuffer implements RandomAccess {
    public Object[] elements;
    public int size;
    public ArrayListView listView;

    public ObjectArrayBuffer(Object[] elements) {
        this.elements = elements;
        this.size = 0;
    }

    /**
     * Returns the first matching position using `AppUtils4.equalsNullable`, or -1 if there is
     * none.
     */
    public final int indexOf(Object element) {
        Object[] arr = this.elements;
        int i = this.size;
        for (int idx = 0; idx < i; idx++) {
            if (AppUtils4.equalsNullable(element, arr[idx])) {
                return idx;
            }
        }
        return -1;
    }

    /**
     * An empty buffer returns false at once. Otherwise the scan stops at the first match, or at
     * the last live slot.
     */
    public final boolean contains(Object element) {
        int last = this.size - 1;
        if (last < 0) {
            return false;
        }
        for (int idx = 0; !AppUtils4.equalsNullable(this.elements[idx], element); idx++) {
            if (idx == last) {
                return false;
            }
        }
        return true;
    }

    /**
     * Nulls only the live slots and keeps the capacity, so the array can be reused without
     * reallocating.
     */
    public final void clear() {
        Object[] arr = this.elements;
        int i = this.size;
        for (int idx = 0; idx < i; idx++) {
            arr[idx] = null;
        }
        this.size = 0;
    }

    public final List asList() {
        ArrayListView view = this.listView;
        if (view == null) {
            view = new ArrayListView(this, (byte) 1);
            this.listView = view;
        }
        return view;
    }

    /**
     * Returns false for an empty collection. Example: [a,b,c] with `insertAll(1,[x,y])` moves b
     * and c to slots 3 and 4, writes x and y at 1 and 2, and gives [a,x,y,b,c]. The size grows by
     * the collection's reported `size()`.
     */
    public final boolean insertAll(int index, Collection collection) {
        if (collection.isEmpty()) {
            return false;
        }
        int addCount = collection.size();
        int newSize = this.size + addCount;
        if (this.elements.length < newSize) {
            this.ensureCapacity(newSize);
        }
        Object[] arr = this.elements;
        int oldSize = this.size;
        if (index != oldSize) {
            System.arraycopy(arr, index, arr, index + addCount, oldSize - index);
        }
        int idx = 0;
        Iterator iter = collection.iterator();
        while (iter.hasNext()) {
            Object item = iter.next();
            int targetIdx = idx + 1;
            // Throws if the running index overflows int.
            if (idx < 0) {
                EncoderBase.throwIndexOverflow();
                throw null;
            }
            arr[index + idx] = item;
            idx = targetIdx;
        }
        this.size += addCount;
        return true;
    }

    /**
     * Moving the tail left leaves a copy of the last element in the old final slot, which is
     * nulled after `size` drops.
     */
    public final Object removeAt(int index) {
        Object[] arr = this.elements;
        Object removed = arr[index];
        int oldSize = this.size;
        if (index != oldSize - 1) {
            System.arraycopy(arr, index + 1, arr, index, oldSize - (index + 1));
        }
        this.size -= 1;
        arr[this.size] = null;
        return removed;
    }

    public final void insert(int index, Object element) {
        int newSize = this.size + 1;
        if (this.elements.length < newSize) {
            this.ensureCapacity(newSize);
        }
        Object[] arr = this.elements;
        int oldSize = this.size;
        if (index != oldSize) {
            System.arraycopy(arr, index, arr, index + 1, oldSize - index);
        }
        arr[index] = element;
        this.size += 1;
    }

    /**
     * Copies directly from the source's backing array, using only its first `sourceSize` slots. An
     * empty source is a no-op.
     */
    public final void insertList(int index, ObjectArrayBuffer source) {
        int sourceSize = source.size;
        if (sourceSize == 0) {
            return;
        }
        int newSize = this.size + sourceSize;
        if (this.elements.length < newSize) {
            this.ensureCapacity(newSize);
        }
        Object[] arr = this.elements;
        int oldSize = this.size;
        if (index != oldSize) {
            System.arraycopy(arr, index, arr, index + sourceSize, oldSize - index);
        }
        System.arraycopy(source.elements, 0, arr, index, sourceSize);
        this.size += sourceSize;
    }

    /**
     * Removes the half-open range [fromIndex, toIndex); does nothing when toIndex ≤ fromIndex.
     * Example: size 5, `removeRange(1,3)` moves slots 3 and 4 to 1 and 2, nulls 3 and 4, and sets
     * size to 3.
     */
    public final void removeRange(int fromIndex, int toIndex) {
        if (toIndex > fromIndex) {
            int oldSize = this.size;
            if (toIndex < oldSize) {
                Object[] arr = this.elements;
                System.arraycopy(arr, toIndex, arr, fromIndex, oldSize - toIndex);
            }
            int shiftedEnd = this.size - (toIndex - fromIndex);
            int end = this.size - 1;
            if (shiftedEnd <= end) {
                int idx = shiftedEnd;
                while (true) {
                    this.elements[idx] = null;
                    if (idx == end) break;
                    idx++;
                }
            }
            this.size = shiftedEnd;
        }
    }

    /**
     * Capacity becomes the larger of the request and double the current length. For example,
     * length 4 grows to 8 for a request of 5, or to 10 for a request of 10. From length 0 the
     * request itself is used.
     */
    public final void ensureCapacity(int minCapacity) {
        Object[] arr = this.elements;
        Object[] newArr = new Object[Math.max(minCapacity, arr.length << 1)];
        System.arraycopy(arr, 0, newArr, 0, arr.length);
        this.elements = newArr;
    }

    /**
     * Same shifting as `insertAll`, but it fills the slots by indexed `get` calls on the source
     * list.
     */
    public final void insertFrom(List source, int index) {
        if (source.isEmpty()) {
            return;
        }
        int addCount = source.size();
        int newSize = this.size + addCount;
        if (this.elements.length < newSize) {
            this.ensureCapacity(newSize);
        }
        Object[] arr = this.elements;
        int oldSize = this.size;
        if (index != oldSize) {
            System.arraycopy(arr, index, arr, index + addCount, oldSize - index);
        }
        int sourceSize = source.size();
        for (int i = 0; i < sourceSize; i++) {
            arr[index + i] = source.get(i);
        }
        this.size += addCount;
    }

    /**
     * Removes only the first match.
     */
    public final boolean remove(Object element) {
        int idx = this.indexOf(element);
        if (idx >= 0) {
            this.removeAt(idx);
            return true;
        }
        return false;
    }

    public final void add(Object element) {
        int newSize = this.size + 1;
        if (this.elements.length < newSize) {
            this.ensureCapacity(newSize);
        }
        this.elements[this.size] = element;
        this.size += 1;
    }
}
