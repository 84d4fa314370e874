/*
 * Read-only ListIterator over a ReadOnlyList that walks it by index, with cursor sitting between
 * elements. next returns the element at cursor and then advances, while previous steps back first
 * and then returns. The size is read once at construction and bounds hasNext, and add and set
 * always throw UnsupportedOperationException.
 */
package unnamed;

import java.util.ListIterator;

public final class WsListIterator extends IteratorBase implements ListIterator {
    public int cursor;
    public final int size;
    public final ReadOnlyList list;

    public WsListIterator(final ReadOnlyList list, final int n) {
        final int size = list.size();
        super((byte)3);
        // The start index may equal size, which places the cursor after the last element. For
        // example, with size 3, n 3 is accepted but n 4 or -1 raises the index error.
        if (n >= 0 && n <= size) {
            this.size = size;
            this.cursor = n;
            this.list = list;
        }
        else {
            ErrorHelper.throwIndexError(AppUtils4.outOfBoundsMessage(n, "index", size));
            throw null;
        }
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
    public final int nextIndex() {
        return this.cursor;
    }

    @Override
    public final int previousIndex() {
        // At cursor 0 this returns -1, as ListIterator requires.
        return this.cursor - 1;
    }

    @Override
    public final Object next() {
        if (this.hasNext()) {
            // Post-increment reads index cursor and then moves past it. For example, cursor 2 of
            // size 3 returns element 2 and leaves cursor at 3, after which hasNext is false.
            return this.elementAt(this.cursor++);
        }
        ErrorHelper.throwNoSuchElement();
        return null;
    }

    @Override
    public final Object previous() {
        if (this.hasPrevious()) {
            // Pre-decrement means that next followed by previous returns the same element.
            return this.elementAt(--this.cursor);
        }
        ErrorHelper.throwNoSuchElement();
        return null;
    }

    @Override
    public final void add(final Object o) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void set(final Object o) {
        throw new UnsupportedOperationException();
    }

    public final Object elementAt(final int n) {
        return this.list.get(n);
    }
}
