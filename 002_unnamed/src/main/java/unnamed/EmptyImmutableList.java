/*
 * An immutable list that always reports size zero, with a shared EMPTY singleton and an iterator
 * starting at index 0. The internal-array accessors let base-class code read from it like any
 * array-backed list.
 */
package unnamed;

import java.util.Objects;

public final class EmptyImmutableList extends ImmutableListBase {
    public static final EmptyImmutableList EMPTY = new EmptyImmutableList(new Object[0]);
    public static final IndexedListIterator EMPTY_ITERATOR = new IndexedListIterator(EMPTY, 0);
    public final transient Object[] elements;

    public EmptyImmutableList(Object[] elements) {
        super((byte) 1);
        this.elements = elements;
    }

    @Override
    public final int size() {
        return 0;
    }

    @Override
    public final int getElementsOffset() {
        return 0;
    }

    @Override
    public final Object[] getInternalArray() {
        return this.elements;
    }

    @Override
    public final int getInternalArrayStart() {
        return 0;
    }

    @Override
    public final Object get(int elementIndex) {
        // The bound passed is 0, the list size, so no index is a valid element index.
        SharedHelpers.checkElementIndex(elementIndex, 0);
        Object obj = this.elements[elementIndex];
        Objects.requireNonNull(obj);
        return obj;
    }

    @Override
    public final int copyIntoArray(Object[] dst) {
        // Copies zero elements, so dst is left unchanged whatever its length.
        System.arraycopy(this.elements, 0, dst, 0, 0);
        return 0;
    }
}
