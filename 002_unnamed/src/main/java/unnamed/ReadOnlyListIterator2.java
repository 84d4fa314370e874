/*
 * Read-only, two-way iterator over a FixedList that starts at a given cursor; add and set always
 * throw UnsupportedOperationException.
 */
package unnamed;

import java.util.ListIterator;

public final class ReadOnlyListIterator2 extends AbstractIteratorBase implements ListIterator {
    public final int size;
    public int cursor;
    public final FixedList list;

    public ReadOnlyListIterator2(FixedList list, int index) {
        super( (byte) 3);
        int size = list.size();
        // index may equal size, which puts the cursor past the last element. For example, size 3
        // allows 0 to 3, and 4 fails.
        if (index < 0 || index > size) {
            Errors.indexOutOfBounds(KotlinChecks.indexMessage(index, "index", size));
            throw null;
        }
        // size is read once, so elements added to the list later are never visited.
        this.size = size;
        this.cursor = index;
        this.list = list;
    }

    public final Object elementAt(int index) {
        return this.list.get(index);
    }

    @Override
    public void add(Object obj) {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean hasNext() {
        return this.cursor < this.size;
    }

    @Override
    public boolean hasPrevious() {
        return this.cursor > 0;
    }

    @Override
    public Object next() {
        if (!hasNext()) {
            // When there is no next element, Errors.unreachable is called, and null is returned
            // only if that call returns.
            Errors.unreachable();
            return null;
        }
        Object elementAt = elementAt(this.cursor);
        this.cursor++;
        return elementAt;
    }

    @Override
    public int nextIndex() {
        return this.cursor;
    }

    @Override
    public Object previous() {
        if (!hasPrevious()) {
            Errors.unreachable();
            return null;
        }
        // The cursor moves back before the read, so next then previous return the same element:
        // from cursor 1, next yields element 1 and previous yields element 1 again.
        int i = this.cursor - 1;
        this.cursor = i;
        return elementAt(i);
    }

    @Override
    public int previousIndex() {
        return this.cursor - 1;
    }

    @Override
    public void set(Object obj) {
        throw new UnsupportedOperationException();
    }

}
