/*
 * An immutable list backed directly by the array passed in. EMPTY wraps a zero-length array and is
 * shared by all callers.
 */
package unnamed;

import java.util.Objects;

public final class ArrayBackedImmutableList extends ImmutableListBase {
    public static final ArrayBackedImmutableList EMPTY = new ArrayBackedImmutableList(new Object[0]);
    /**
     * The array is stored without being copied, so later writes to it show through internalArray.
     */
    public final transient Object[] elements;

    public ArrayBackedImmutableList(Object[] elements) {
       super((byte)0);
       this.elements = elements;
    }

    public Object get(int index) {
       IndexValidator.checkElementIndex(index, this.elements.length);
       Object element = this.elements[index];
       // A null element is rejected with a NullPointerException instead of being returned.
       Objects.requireNonNull(element);
       return element;
    }

    public int size() {
       return this.elements.length;
    }

    @Override
    public Object[] internalArray() {
       return this.elements;
    }

    @Override
    public int copyIntoArray(Object[] dst) {
       System.arraycopy(this.elements, 0, dst, 0, this.elements.length);
       return this.elements.length;
    }
 }
