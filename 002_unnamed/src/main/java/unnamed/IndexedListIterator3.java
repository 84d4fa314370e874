/*
 * Walks an ImmutableListBase in both directions with one int cursor that stays between 0 and a
 * size fixed at construction. next and previous read through get and move the cursor, while
 * nextIndex and previousIndex only report it.
 */
package unnamed;

import java.util.ListIterator;

/**
 * Index-based read-only ListIterator over a list. The start index is
 * validated against the list size captured at construction time;
 * {@link #add} and {@link #set} throw.
 */
public final class IndexedListIterator3 extends IteratorBase implements ListIterator {

    public final ImmutableListBase list;
    public final int size;
    public int cursor;

    public IndexedListIterator3(ImmutableListBase immutableList, int index) {
        super((byte) 5);
        // The size is read once here, so later changes to the list's size are not seen by hasNext.
        int size = immutableList.size();
        AppUtils2.checkIndex(index, size);
        this.size = size;
        this.cursor = index;
        this.list = immutableList;
    }

    public final Object get(int index) {
        return list.get(index);
    }

    @Override
    public final void add(Object obj) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean hasNext() {
        return cursor < size;
    }

    @Override
    public final boolean hasPrevious() {
        return cursor > 0;
    }

    @Override
    public final Object next() {
        if (hasNext()) {
            // Returns the element at the cursor and then advances it: with cursor 0 and size 2,
            // this returns get(0) and leaves cursor at 1.
            return get(cursor++);
        }
        Assertions.throwNoSuchElement();
        // Past the end, Assertions.throwNoSuchElement is called, and this null return only
        // completes the method.
        return null;
    }

    @Override
    public final int nextIndex() {
        return cursor;
    }

    @Override
    public final Object previous() {
        if (hasPrevious()) {
            // Moves the cursor back first and then reads, so with cursor 2 this returns get(1) and
            // leaves cursor at 1; calling next and then previous yields the same element.
            return get(--cursor);
        }
        Assertions.throwNoSuchElement();
        return null;
    }

    @Override
    public final int previousIndex() {
        // At the start position this returns -1.
        return cursor - 1;
    }

    @Override
    public final void set(Object obj) {
        throw new UnsupportedOperationException();
    }
}
