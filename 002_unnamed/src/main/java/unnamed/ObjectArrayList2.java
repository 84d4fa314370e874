/*
 * Array-backed random-access list whose elements array can be larger than its logical size. Every
 * mutator first calls ensureMutable, and any call that changes the contents bumps modCount. Index
 * errors go through checkIndex or the same formatted "Index:, Size:" message. Capacity grows
 * through MathUtils.growCapacity when the array is full.
 */
package unnamed;

import java.util.Arrays;
import java.util.List;
import java.util.RandomAccess;

public final class ObjectArrayList2 extends MutableListMarker implements RandomAccess {

    public static final Object[] EMPTY_ARRAY = new Object[0];
    /**
     * Shared empty instance built over the zero-length array with the mutability flag false.
     */
    public static final ObjectArrayList2 EMPTY_LIST = new ObjectArrayList2(EMPTY_ARRAY, 0, false);
    /**
     * Only positions below size hold list elements; the rest is spare capacity.
     */
    public Object[] elements;
    public int size;

    public ObjectArrayList2(Object[] objectArray, int i, boolean z) {
        super(z);
        this.elements = objectArray;
        this.size = i;
        return;
    }

    @Override
    public final void add(int i, Object object) {
        Object[] array;
        Object[] grown;
        int count;
        int length;
        int next;

        ensureMutable();
        // Insertion allows i equal to size, which appends at the end; anything outside zero to
        // size throws.
        if (i >= 0 && this.size >= i) {
            next = i + 1;
            count = this.size;
            array = this.elements;
            length = array.length;
            // With spare room the tail shifts right by one: size 4, insert at 1 copies three
            // elements from position 1 to 2. Otherwise a larger array is filled around a gap at i.
            if (count < length) {
                System.arraycopy(array, i, array, next, count - i);
            } else {
                grown = new Object[MathUtils.growCapacity(length, 3, 2, 1, 10)];
                System.arraycopy(this.elements, 0, grown, 0, i);
                System.arraycopy(this.elements, i, grown, next, this.size - i);
                this.elements = grown;
            }
            this.elements[i] = object;
            this.size = this.size + 1;
            this.modCount = this.modCount + 1;
            return;
        }
        UnreachableHandler.throwOutOfBounds(HashUtils.formatIndex(i, this.size, "Index:", ", Size:"));
    }

    @Override
    public final boolean add(Object object) {
        Object[] array;
        int count;
        int length;
        int capacity;

        ensureMutable();
        count = this.size;
        array = this.elements;
        length = array.length;
        // The array grows only when completely full; Arrays.copyOf keeps the existing elements in
        // the larger array.
        if (count == length) {
            capacity = MathUtils.growCapacity(length, 3, 2, 1, 10);
            array = Arrays.copyOf(this.elements, capacity);
            this.elements = array;
        }
        array[this.size++] = object;
        this.modCount = this.modCount + 1;
        return true;
    }

    @Override
    public final boolean equals(Object object) {
        List list;
        ObjectArrayList2 other;
        int count;

        if (this == object) {
            return true;
        }
        if (!(object instanceof List)) {
            return false;
        }
        // Lists without RandomAccess are compared by the superclass; others are compared by size
        // and then element by element with equals, reading the other array directly when it is the
        // same class.
        if (!(object instanceof RandomAccess)) {
            return super.equals(object);
        }
        list = (List) object;
        count = this.size;
        if (count != list.size()) {
            return false;
        }
        if (object instanceof ObjectArrayList2) {
            other = (ObjectArrayList2) object;
            for (int i = 0; i < count; i++) {
                if (!this.elements[i].equals(other.elements[i])) {
                    return false;
                }
            }
            return true;
        }
        for (int i = 0; i < count; i++) {
            if (!this.elements[i].equals(list.get(i))) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final Object get(int i) {
        checkIndex(i);
        return this.elements[i];
    }

    @Override
    public final int hashCode() {
        int count;
        int result;

        count = this.size;
        result = 1;
        // Standard list hash: a single element hashing to 5 yields 31 * 1 + 5 = 36.
        for (int i = 0; i < count; i++) {
            result = result * 31 + this.elements[i].hashCode();
        }
        return result;
    }

    @Override
    public final Object remove(int i) {
        Object[] array;
        Object removed;
        int count;

        ensureMutable();
        checkIndex(i);
        array = this.elements;
        removed = array[i];
        count = this.size;
        // Removing the last element needs no shift; otherwise later elements move left by one.
        if (i < count - 1) {
            System.arraycopy(array, i + 1, array, i, count - i - 1);
        }
        this.size = this.size - 1;
        this.modCount = this.modCount + 1;
        return removed;
    }

    @Override
    public final Object set(int i, Object object) {
        Object[] array;
        Object previous;
        int count;

        ensureMutable();
        checkIndex(i);
        array = this.elements;
        previous = array[i];
        array[i] = object;
        // Replacing an element also counts as a modification here.
        count = this.modCount;
        this.modCount = count + 1;
        return previous;
    }

    @Override
    public final int size() {
        return this.size;
    }

    @Override
    public final ProtoList subList(int i) {
        Object[] array;

        // Makes a mutable copy whose array has length i, which must be at least size. Size 2 with
        // i 4 gives a four-slot array holding both elements then nulls. Smaller i throws through
        // Clock.throwIllegalArgument.
        if (i >= this.size) {
            array = i == 0 ? EMPTY_ARRAY : Arrays.copyOf(this.elements, i);
            return new ObjectArrayList2(array, this.size, true);
        }
        Clock.throwIllegalArgument();
        return null;
    }

    /**
     * Valid indexes run from zero to size minus one; anything else throws with the index and size
     * in the message.
     */
    public final void checkIndex(int i) {
        if (i >= 0 && i < this.size) {
            return;
        }
        UnreachableHandler.throwOutOfBounds(HashUtils.formatIndex(i, this.size, "Index:", ", Size:"));
    }
}
