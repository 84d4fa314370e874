/*
 * Walks an ImmutableListBase by index in both directions without changing it; every mutating
 * operation throws UnsupportedOperationException. The list size is read once in the constructor,
 * and hasNext, next and previous test the cursor against that snapshot rather than the list.
 */
package unnamed;

import java.util.Iterator;
import java.util.ListIterator;

public final class ListItr implements ListIterator, Iterator {
    public int cursor;
    public final ImmutableListBase list;
    /**
     * Snapshot of the list size taken in the constructor; it bounds forward iteration.
     */
    public final int size;

    public ListItr(ImmutableListBase immutableListBase, int index) {
        int size = immutableListBase.size();
        // The index may equal size, meaning "after the last element": for a list of 3, positions 0
        // to 3 are accepted and 4 is rejected.
        if (index < 0 || index > size) {
            Errors.raiseIndexOutOfBounds(CollectionArrays.positionIndexMessage(index, "index", size));
            // Guarantees the constructor cannot fall through with invalid fields; if the helper
            // ever returned, throwing null raises a NullPointerException.
            throw null;
        }
        this.size = size;
        this.cursor = index;
        this.list = immutableListBase;
    }

    @Override // java.util.ListIterator
    public final void add(Object obj) {
        throw new UnsupportedOperationException();
    }

    @Override // java.util.ListIterator, java.util.Iterator
    public final boolean hasNext() {
        return this.cursor < this.size;
    }

    @Override // java.util.ListIterator
    public final boolean hasPrevious() {
        return this.cursor > 0;
    }

    @Override // java.util.ListIterator, java.util.Iterator
    public final Object next() {
        if (hasNext()) {
            ImmutableListBase immutableListBase = this.list;
            int i = this.cursor;
            // Post-increment returns the element at the old cursor: with cursor 2, next returns
            // get(2) and leaves the cursor at 3.
            this.cursor = i + 1;
            return immutableListBase.get(i);
        }
        Errors.raiseNoSuchElement();
        return null;
    }

    @Override // java.util.ListIterator
    public final int nextIndex() {
        return this.cursor;
    }

    @Override // java.util.ListIterator
    public final Object previous() {
        if (hasPrevious()) {
            ImmutableListBase immutableListBase = this.list;
            // Pre-decrement, so previous right after next returns the same element: the cursor
            // goes from 3 to 2 and get(2) is returned again.
            int i = this.cursor - 1;
            this.cursor = i;
            return immutableListBase.get(i);
        }
        Errors.raiseNoSuchElement();
        return null;
    }

    @Override // java.util.ListIterator
    public final int previousIndex() {
        // Yields -1 at the start of the list, matching the ListIterator contract.
        return this.cursor - 1;
    }

    @Override // java.util.ListIterator, java.util.Iterator
    public final void remove() {
        throw new UnsupportedOperationException();
    }

    @Override // java.util.ListIterator
    public final void set(Object obj) {
        throw new UnsupportedOperationException();
    }
}
