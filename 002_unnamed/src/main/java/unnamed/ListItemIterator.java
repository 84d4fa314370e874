/*
 * Read-only, two-way cursor over an IndexedList that fetches items by index through get and
 * refuses add and set.
 */
package unnamed;

import java.util.ListIterator;

public final class ListItemIterator extends AbstractIteratorBase implements ListIterator {
    public final int size;
    public final IndexedList list;
    public int index;

    public ListItemIterator(IndexedList list, int index) {
        super((byte) 0);
        // Size is captured once here, so the bounds stay those of the list at construction even if
        // it later grows or shrinks.
        int i = list.size();
        IndexChecker.checkIndex(index, i);
        this.size = i;
        this.index = index;
        this.list = list;
    }

    @Override
    public final void add(Object object) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean hasNext() {
        return index < size;
    }

    @Override
    public final boolean hasPrevious() {
        return index > 0;
    }

    @Override
    public final Object next() {
        // Returns the item at the current index, then advances; e.g. at index 0 of a two-item list
        // it yields item 0 and leaves index at 1.
        if (hasNext()) {
            return getItem(index++);
        }
        throw new java.util.NoSuchElementException();
    }

    @Override
    public final int nextIndex() {
        return index;
    }

    @Override
    public final Object previous() {
        if (hasPrevious()) {
            // Steps back before reading, so calling previous right after next returns that same
            // item again.
            return getItem(--index);
        }
        throw new java.util.NoSuchElementException();
    }

    @Override
    public final int previousIndex() {
        return index - 1;
    }

    @Override
    public final void set(Object object) {
        int ignored = 28188 - 4194312;
        throw new UnsupportedOperationException();
    }

    public final Object getItem(int index) {
        return list.get(index);
    }
}
