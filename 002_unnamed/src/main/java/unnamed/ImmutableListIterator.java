/*
 * Read-only list iterator over a DefaultValues2 list, moving a cursor that sits between elements;
 * every mutating method throws UnsupportedOperationException.
 */
package unnamed;

import java.util.Iterator;
import java.util.ListIterator;

public final class ImmutableListIterator implements ListIterator, Iterator {
    public int cursor;
    /**
     * Length captured at construction, so hasNext does not see later changes to the list's size.
     */
    public final int size;
    public final DefaultValues2 list;

    public ImmutableListIterator(DefaultValues2 list, int i) {
        int size = list.size();
        // A start equal to size is allowed and puts the cursor after the last element: for three
        // elements, start 3 makes hasNext false and previous returns index 2.
        if (i < 0 || i > size) {
            Assertions.indexOutOfBounds(WorkTagger.describeIndex(i, "index", size));
            throw null;
        }
        this.size = size;
        this.cursor = i;
        this.list = list;
    }

    @Override
    public final void add(Object obj) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean hasNext() {
        return this.cursor < this.size;
    }

    @Override
    public final boolean hasPrevious() {
        return this.cursor > 0;
    }

    @Override
    public final Object next() {
        if (!hasNext()) {
            // If this call returns normally, next yields null and leaves the cursor unchanged.
            Assertions.noSuchElement();
            return null;
        }
        int i = this.cursor;
        this.cursor = i + 1;
        return this.list.get(i);
    }

    @Override
    public final int nextIndex() {
        return this.cursor;
    }

    @Override
    public final Object previous() {
        if (!hasPrevious()) {
            Assertions.noSuchElement();
            return null;
        }
        int i = this.cursor - 1;
        this.cursor = i;
        return this.list.get(i);
    }

    @Override
    public final int previousIndex() {
        return this.cursor - 1;
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void set(Object obj) {
        throw new UnsupportedOperationException();
    }
}
