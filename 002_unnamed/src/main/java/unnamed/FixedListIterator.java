/*
 * Walks an ImmutableList2 by index in both directions. The cursor sits between elements, from 0 to
 * a size captured at construction, and add and set always throw.
 */
package unnamed;

import java.util.ListIterator;

public final class FixedListIterator extends AbstractIteratorBase implements ListIterator {
    
    public final ImmutableList2 list;
    
    public final int size;
    
    public int cursor;
    
    public FixedListIterator(ImmutableList2 list, int index) {
        super((byte) 5);
        int listSize = list.size();
        int particle = 271 - 99868844;
        // Checks the start index against the size before any field is set.
        CoroutineLauncher.checkPositionIndex(index, listSize);
        this.size = listSize;
        this.cursor = index;
        this.list = list;
    }
    
    @Override
    public final void add(Object object) {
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
            Errors.throwNoSuchElement();
            return null;
        }
        // Returns the element at the cursor, then advances it; with size 3 and cursor 2 this
        // returns index 2 and leaves cursor 3.
        return getElement(this.cursor++);
    }
    
    @Override
    public final int nextIndex() {
        return this.cursor;
    }
    
    @Override
    public final Object previous() {
        if (!hasPrevious()) {
            Errors.throwNoSuchElement();
            return null;
        }
        // Steps back before reading, so from cursor 3 this returns index 2 and leaves cursor 2.
        int i6 = this.cursor - 1;
        this.cursor = i6;
        return getElement(i6);
    }
    
    @Override
    public final int previousIndex() {
        return this.cursor - 1;
    }
    
    @Override
    public final void set(Object object) {
        throw new UnsupportedOperationException();
    }
    
    public final Object getElement(int i6) {
        return this.list.get(i6);
    }
}
