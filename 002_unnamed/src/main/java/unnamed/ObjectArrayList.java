/*
 * A growable list backed by an Object array, where size counts the used slots and the array length
 * is the capacity. Every mutator calls ensureMutable first and increments modCount. Indexed access
 * is checked against size, not capacity. slice returns a mutable copy with a chosen capacity, and
 * EMPTY is a shared immutable instance.
 */
package unnamed;

import java.util.Arrays;
import java.util.List;
import java.util.RandomAccess;

public final class ObjectArrayList extends AbstractMutableList implements RandomAccess {
    public static final Object[] EMPTY_ARRAY = new Object[0];
    public static final ObjectArrayList EMPTY_LIST = new ObjectArrayList(EMPTY_ARRAY, 0, false);
    /**
     * EMPTY is built with isMutable false, so every mutator called on it fails in ensureMutable.
     */
    public static final ObjectArrayList EMPTY = new ObjectArrayList(EMPTY_ARRAY, 0, false);
    public Object[] array;
    public int size;

    public ObjectArrayList(Object[] objArr, int i, boolean z) {
        this.mutable = z;
        this.array = objArr;
        this.size = i;
    }

    @Override
    public final void add(int i, Object obj) {
        ensureMutable();
        // index == size is allowed and appends the value at the end.
        if (i < 0 || i > this.size) {
            StringBuilder builder = StringFormatter.format("Index:", i, ", Size:");
            ErrorsKt.throwIndexError(this.size, builder);
            return;
        }
        int i2 = this.size;
        Object[] objArr = this.array;
        Object[] objArr2;
        // With spare capacity, the tail from index moves right by one in place. For example, with
        // size 3 and index 1, elements 1..2 shift to 2..3.
        if (i2 < objArr.length) {
            System.arraycopy(objArr, i, objArr, i + 1, i2 - i);
        } else {
            // When the array is full, a larger one is allocated and the head and tail are copied
            // around the gap at index, so the insert needs only one copy pass.
            objArr2 = new Object[MathUtils.growSize(objArr.length, 3, 2, 1, 10)];
            System.arraycopy(this.array, 0, objArr2, 0, i);
            System.arraycopy(this.array, i, objArr2, i + 1, this.size - i);
            this.array = objArr2;
        }
        this.array[i] = obj;
        this.size++;
        this.modCount++;
    }

    @Override
    public final boolean add(Object obj) {
        ensureMutable();
        int i = this.size;
        Object[] objArr = this.array;
        if (i == objArr.length) {
            this.array = Arrays.copyOf(objArr, MathUtils.growSize(objArr.length, 3, 2, 1, 10));
            objArr = this.array;
        }
        // The value is stored at the old size, and size is then incremented.
        int i2 = this.size;
        this.size = i2 + 1;
        objArr[i2] = obj;
        this.modCount++;
        return true;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof List)) {
            return false;
        }
        if (!(obj instanceof RandomAccess)) {
            return super.equals(obj);
        }
        List list = (List) obj;
        int i = this.size;
        if (i != list.size()) {
            return false;
        }
        int i2 = 0;
        if (obj instanceof ObjectArrayList) {
            ObjectArrayList other = (ObjectArrayList) obj;
            while (i2 < i) {
                if (!this.array[i2].equals(other.array[i2])) {
                    return false;
                }
                i2++;
            }
            return true;
        }
        while (i2 < i) {
            if (!this.array[i2].equals(list.get(i2))) {
                return false;
            }
            i2++;
        }
        return true;
    }

    @Override
    public final Object get(int i) {
        checkIndex(i);
        return this.array[i];
    }

    @Override
    public final int hashCode() {
        int i = this.size;
        int i2 = 1;
        for (int i3 = 0; i3 < i; i3++) {
            i2 = (i2 * 31) + this.array[i3].hashCode();
        }
        return i2;
    }

    @Override
    public final Object remove(int i) {
        ensureMutable();
        checkIndex(i);
        Object[] objArr = this.array;
        Object obj = objArr[i];
        int i2 = this.size;
        // Removing the last element needs no shift; otherwise every element after index moves left
        // by one. The vacated last slot still holds its old reference.
        if (i < i2 - 1) {
            System.arraycopy(objArr, i + 1, objArr, i, i2 - i - 1);
        }
        this.size = i2 - 1;
        this.modCount++;
        return obj;
    }

    @Override
    public final Object set(int i, Object obj) {
        ensureMutable();
        checkIndex(i);
        Object[] objArr = this.array;
        Object obj2 = objArr[i];
        objArr[i] = obj;
        // set counts as a structural change for modCount even though size does not change.
        this.modCount++;
        return obj2;
    }

    @Override
    public final int size() {
        return this.size;
    }

    public final void checkIndex(int i) {
        // Valid indices run from 0 to size-1; anything else is reported as an index error.
        if (i < 0 || i >= this.size) {
            StringBuilder builder = StringFormatter.format("Index:", i, ", Size:");
            ErrorsKt.throwIndexError(this.size, builder);
        }
    }

    public final ObjectArrayList mutableCopyWithCapacity(int i) {
        if (i >= this.size) {
            return new ObjectArrayList(i == 0 ? EMPTY_ARRAY : Arrays.copyOf(this.array, i), this.size, true);
        }
        KeyDispatcher.throwIllegalArgument();
        return null;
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
        Object[] newArray = count == 0 ? EMPTY_ARRAY : Arrays.copyOf(this.array, count);
        return new ObjectArrayList(newArray, this.size, true);
    }
}
