/*
 * Growable list of primitive ints backed by an array that may be longer than size, with only the
 * first size slots in use. The fields are public, so any code writing them directly must keep size
 * within elements.length. Every indexed operation checks its bounds against size, not against
 * capacity.
 */
package unnamed;

import java.util.Arrays;

public final class IntArrayList {
    public int[] elements;
    public int size;

    public IntArrayList() {
        this(16);
    }

    public IntArrayList(int initialCapacity) {
        // A zero capacity shares the EmptyInts array instead of allocating one; the first add then
        // grows it.
        elements = initialCapacity == 0 ? EmptyInts.EMPTY_INTS : new int[initialCapacity];
    }

    public void ensureCapacity(int desiredCapacity) {
        int length = elements.length;
        if (length < desiredCapacity) {
            // Growth is at least 1.5 times the current length, so repeated adds stay cheap: with
            // 16 slots, adding the 17th element gives max(17, 24) = 24. From an empty array, 0 * 3
            // / 2 is 0, so the capacity becomes exactly the amount requested.
            int newCapacity = Math.max(desiredCapacity, length * 3 / 2);
            elements = Arrays.copyOf(elements, newCapacity);
        }
    }

    public void add(int element) {
        ensureCapacity(size + 1);
        elements[size++] = element;
    }

    public void removeRange(int start, int end) {
        if (start < 0 || start > size || end < 0 || end > size) {
            ChainSolver.failRange("Index must be between 0 and size");
            // If failRange returns normally, throw null still stops execution here with a
            // NullPointerException.
            throw null;
        }
        if (end < start) {
            ChainSolver.failOrder("The end index must be < start index");
            throw null;
        }
        // Equal indices remove nothing. When end equals size, nothing follows the range and only
        // size shrinks: with size 5, removeRange(3, 5) leaves size 3.
        if (end != start) {
            if (end < size)
                ArrayUtils.copyIntRange(start, end, size, elements, elements);
            size -= end - start;
        }
    }

    public int get(int index) {
        if (index < 0 || index >= size) {
            ChainSolver.failRange("Index must be between 0 and size");
            throw null;
        }
        return elements[index];
    }

    public void set(int index, int value) {
        if (index < 0 || index >= size) {
            ChainSolver.failRange("Index must be between 0 and size");
            throw null;
        }
        int[] elements = this.elements;
        int old = elements[index];
        elements[index] = value;
    }

    public void removeAt(int index) {
        if (index < 0 || index >= size) {
            ChainSolver.failRange("Index must be between 0 and size");
            throw null;
        }
        int[] elements = this.elements;
        int old = elements[index];
        // Removing the last element needs no copy; only size drops.
        if (index != size - 1)
            ArrayUtils.copyIntRange(index, index + 1, size, elements, elements);
        size--;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof IntArrayList))
            return false;
        IntArrayList list = (IntArrayList) other;
        // Lists of different sizes are unequal before any element is compared, and spare capacity
        // never takes part in the comparison.
        if (list.size != size)
            return false;
        cwc range = CommonUtils2.intRangeUntil(0, size);
        for (int i = range.ギ, length = range.for__2; i <= length; i++) {
            if (elements[i] != list.elements[i])
                return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Only the live slots contribute, so two lists holding the same elements hash alike
        // whatever their capacity.
        int hashCode = 0, i = 0;
        while (i < size) {
            hashCode += Integer.hashCode(elements[i++]) * 31;
        }
        return hashCode;
    }

    @Override
    public String toString() {
        StringBuilder string = new StringBuilder("[");
        int[] elements = this.elements;
        int size = this.size;
        // Prints the first size elements, comma-separated inside brackets: 1, 2, 3 gives [1, 2,
        // 3], and an empty list gives [].
        for (int i = 0, length = 0; length < size; length++, i = length) {
            int element = elements[length];
            if (i != 0)
                string.append(", ");
            if (i == -1) {
                string.append("...");
                break;
            }
            string.append(element);
        }
        string.append("]");
        return string.toString();
    }
}
