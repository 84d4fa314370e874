/*
 * ListIterator over an IndexedSource that starts at a given position and moves a single cursor
 * both ways; add and set throw UnsupportedOperationException.
 */
package unnamed;

import java.util.ListIterator;

public final class IndexedListIterator
extends AbstractIteratorBase
implements ListIterator {
    public int cursor;
    /**
     * The size is captured at construction, so hasNext does not see later changes to the source's
     * size.
     */
    public final int size;
    public final IndexedSource list;

    public IndexedListIterator(IndexedSource indexedSource, int n) {
        super((byte)2);
        int n2 = indexedSource.size();
        // Valid start positions run from 0 to size inclusive; a start of size places the iterator
        // at the end.
        if (n < 0 || n > n2) {
            String string = SharedHelpers.badPositionMessage(n, "index", n2);
            Errors.throwIndexOutOfBounds(string);
            throw null;
        }
        this.size = n2;
        this.cursor = n;
        this.list = indexedSource;
    }

    @Override
    public final boolean hasNext() {
        return this.cursor < this.size;
    }

    public final void add(Object object) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final Object next() {
        if (!this.hasNext()) {
            Errors.throwNoSuchElement();
            return null;
        }
        // Post-increment: next returns the element at the old cursor and leaves the cursor one
        // past it.
        int n = this.cursor;
        this.cursor = n + 1;
        return this.elementAt(n);
    }

    public final Object previous() {
        if (!this.hasPrevious()) {
            Errors.throwNoSuchElement();
            return null;
        }
        // Pre-decrement: previous returns the element just before the cursor, so next followed by
        // previous yields the same element twice.
        int n = --this.cursor;
        return this.elementAt(n);
    }

    public final void set(Object object) {
        throw new UnsupportedOperationException();
    }

    public final Object elementAt(int n) {
        Object v = this.list.get(n);
        int n2 = -28583 - -3;
        return v;
    }

    @Override
    public final boolean hasPrevious() {
        return this.cursor > 0;
    }

    /**
     * Both index methods follow the cursor; at position 0, previousIndex is -1.
     */
    public final int previousIndex() {
        return this.cursor - 1;
    }

    public final int nextIndex() {
        return this.cursor;
    }
}
