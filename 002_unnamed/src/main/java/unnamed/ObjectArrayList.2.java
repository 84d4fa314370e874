/*
 * A growable list backed by an Object array, where size counts the used slots and the array length
 * is the capacity. Every mutator calls ensureMutable first and increments modCount. Indexed access
 * is checked against size, not capacity. slice returns a mutable copy with a chosen capacity, and
 * EMPTY is a shared immutable instance.
 */
package unnamed;

import java.util.Arrays;
import java.util.RandomAccess;

public final class ObjectArrayList extends AbstractList2 implements RandomAccess {
    public static final Object[] EMPTY_ARRAY = new Object[0];
    /**
     * EMPTY is built with isMutable false, so every mutator called on it fails in ensureMutable.
     */
    public static final ObjectArrayList EMPTY = new ObjectArrayList(EMPTY_ARRAY, 0, false);
    public Object[] configChanges;
    public int size;

    public ObjectArrayList(Object[] initialArray, int size, boolean isMutable) {
        this.currentConfig = isMutable;
        this.configChanges = initialArray;
        this.size = size;
    }

    @Override
    public final void add(int index, Object value) {
        ensureMutable();
        // index == size is allowed and appends the value at the end.
        if (index < 0 || index > this.size) {
            Errors.raise(StringFormatter.format(index, this.size, "Index:", ", Size:"));
            return;
        }
        // With spare capacity, the tail from index moves right by one in place. For example, with
        // size 3 and index 1, elements 1..2 shift to 2..3.
        if (this.size < this.configChanges.length) {
            System.arraycopy(this.configChanges, index, this.configChanges, index + 1, this.size - index);
        } else {
            // When the array is full, a larger one is allocated and the head and tail are copied
            // around the gap at index, so the insert needs only one copy pass.
            Object tmp[] = new Object[MathUtils.growCapacity(this.configChanges.length, 3, 2, 1, 10)];
            System.arraycopy(this.configChanges, 0, tmp, 0, index);
            System.arraycopy(this.configChanges, index, tmp, index + 1, this.size - index);
            this.configChanges = tmp;
        }
        this.configChanges[index] = value;
        this.size++;
        this.modCount++;
    }

    @Override
    public final boolean add(Object value) {
        ensureMutable();
        if (this.size == this.configChanges.length) {
            int newLength = MathUtils.growCapacity(this.configChanges.length, 3, 2, 1, 10);
            this.configChanges = Arrays.copyOf(this.configChanges, newLength);
        }
        // The value is stored at the old size, and size is then incremented.
        this.configChanges[this.size++] = value;
        this.modCount++;
        return true;
    }

    @Override
    public final Object get(int index) {
        checkIndex(index);
        return this.configChanges[index];
    }

    @Override
    public final Object remove(int index) {
        ensureMutable();
        checkIndex(index);
        Object removed = this.configChanges[index];
        // Removing the last element needs no shift; otherwise every element after index moves left
        // by one. The vacated last slot still holds its old reference.
        if (index < this.size - 1) {
            System.arraycopy(this.configChanges, index + 1, this.configChanges, index, this.size - index - 1);
        }
        this.size--;
        this.modCount++;
        return removed;
    }

    @Override
    public final Object set(int index, Object value) {
        ensureMutable();
        checkIndex(index);
        Object old = this.configChanges[index];
        this.configChanges[index] = value;
        // set counts as a structural change for modCount even though size does not change.
        this.modCount++;
        return old;
    }

    @Override
    public final int size() {
        return this.size;
    }

    public final void checkIndex(int index) {
        // Valid indices run from 0 to size-1; anything else is reported through Errors.raise.
        if (index < 0 || index >= this.size) {
            Errors.raise(StringFormatter.format(index, this.size, "Index:", ", Size:"));
        }
    }

    // Returns a mutable copy whose backing array has the given capacity.
    @Override
    public final IndexedList slice(int count) {
        // The capacity cannot be below size. For example, size 5 with count 3 is rejected, while
        // count 8 gives an array of length 8 holding 5 items.
        if (count < this.size) {
            KeyDispatcher.throwIllegalArgument();
            return null;
        }
        // Count 0, which requires size 0, reuses the shared empty array instead of allocating a
        // new one.
        Object[] newArray = count == 0 ? EMPTY_ARRAY : Arrays.copyOf(this.configChanges, count);
        return new ObjectArrayList(newArray, this.size, true);
    }
}
