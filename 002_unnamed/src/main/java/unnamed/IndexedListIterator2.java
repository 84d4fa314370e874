/*
 * A list iterator over a VectorBuilder whose elements sit in a trie under root plus a tail array.
 * Reads below the tail offset go through a TrieIterator, and reads above it index the tail
 * directly; when root is null, every element is in the tail. add, remove and set change the list
 * through the builder, then adopt its new mod count and rebuild the trie cursor with
 * updateIterator. Any other change to the list makes the next call throw
 * ConcurrentModificationException.
 */
package unnamed;

import java.util.ConcurrentModificationException;

public final class IndexedListIterator2 extends IndexedIteratorBase {
    public final VectorBuilder list;
    public int expectedModCount;
    /**
     * Index of the element returned by the last next or previous. It is -1 after add or remove,
     * and remove and set are then rejected.
     */
    public int lastReturned;
    public TrieIterator currentNode;

    public IndexedListIterator2(VectorBuilder list, int i) {
        super(i, list.size);
        this.list = list;
        this.expectedModCount = list.getModCount();
        this.lastReturned = -1;
        updateIterator();
    }

    @Override
    public final void add(Object elem) {
        checkForComodification();
        int index = this.cursor;
        this.list.add(index, elem);
        // The cursor steps past the inserted element, so next returns what followed the insertion
        // point.
        this.cursor = index + 1;
        this.size = this.list.getRootSize();
        this.expectedModCount = this.list.getModCount();
        this.lastReturned = -1;
        updateIterator();
    }

    @Override
    public final Object next() {
        checkForComodification();
        if (hasNext()) {
            int index = this.cursor;
            this.lastReturned = index;
            TrieIterator trieIterator = this.currentNode;
            VectorBuilder vectorBuilder = this.list;
            // With no trie, the cursor indexes the tail directly.
            if (trieIterator == null) {
                int index2 = this.cursor;
                this.cursor = index2 + 1;
                return vectorBuilder.tail[index2];
            } else if (trieIterator.hasNext()) {
                this.cursor++;
                return trieIterator.next();
            } else {
                int index3 = this.cursor;
                this.cursor = index3 + 1;
                // Past the trie, the tail is indexed relative to tailOffset. Example: tailOffset
                // 64 and cursor 66 read tail[2].
                return vectorBuilder.tail[index3 - trieIterator.tailOffset];
            }
        }
        Assertions.throwNoSuchElement();
        return null;
    }

    @Override
    public final Object previous() {
        checkForComodification();
        if (hasPrevious()) {
            int index = this.cursor;
            this.lastReturned = index - 1;
            TrieIterator trieIterator = this.currentNode;
            VectorBuilder vectorBuilder = this.list;
            if (trieIterator == null) {
                int index2 = this.cursor - 1;
                this.cursor = index2;
                return vectorBuilder.tail[index2];
            }
            int i = trieIterator.tailOffset;
            // The tail is used while the element before the cursor is at or above tailOffset. At
            // cursor == tailOffset, that element lies in the trie.
            if (index > i) {
                int index3 = this.cursor - 1;
                this.cursor = index3;
                return vectorBuilder.tail[index3 - i];
            }
            int index4 = this.cursor - 1;
            this.cursor = index4;
            return trieIterator.previous();
        }
        Assertions.throwNoSuchElement();
        return null;
    }

    @Override
    public final void remove() {
        checkForComodification();
        if (this.lastReturned != -1) {
            VectorBuilder vectorBuilder = this.list;
            vectorBuilder.removeAt(this.lastReturned);
            // After next, the removed index is below the cursor, so the cursor moves back onto it;
            // after previous they are equal and the cursor stays. Example: next returned index 5
            // and the cursor is 6, so removing sets the cursor to 5.
            if (this.lastReturned < this.cursor) {
                this.cursor = this.lastReturned;
            }
            this.size = vectorBuilder.getRootSize();
            this.expectedModCount = vectorBuilder.getModCount();
            this.lastReturned = -1;
            updateIterator();
            return;
        }
        JavaCompat.throwIllegalState();
    }

    @Override
    public final void set(Object elem) {
        checkForComodification();
        if (this.lastReturned != -1) {
            VectorBuilder vectorBuilder = this.list;
            // lastReturned is kept, so set can be called again without moving.
            vectorBuilder.set(this.lastReturned, elem);
            this.expectedModCount = vectorBuilder.getModCount();
            updateIterator();
            return;
        }
        JavaCompat.throwIllegalState();
    }

    public final void checkForComodification() {
        if (this.expectedModCount != this.list.getModCount()) {
            throw new ConcurrentModificationException();
        }
    }

    public final void updateIterator() {
        int i = this.list.size - 1;
        VectorBuilder vectorBuilder = this.list;
        Object[] objArr = vectorBuilder.root;
        if (objArr == null) {
            this.currentNode = null;
            return;
        }
        // tailOffset is the last index rounded down to a multiple of 32. Example: size 70 gives 69
        // & -32 = 64, so the tail holds indices 64 to 69 and the trie cursor is clamped to 64.
        int i2 = i & (-32);
        int i3 = this.cursor;
        if (i3 > i2) {
            i3 = i2;
        }
        // The number of trie levels is shift / 5 + 1.
        int i4 = (vectorBuilder.shift / 5) + 1;
        TrieIterator trieIterator = this.currentNode;
        if (trieIterator == null) {
            this.currentNode = new TrieIterator(objArr, i3, i2, i4);
            return;
        }
        // An existing TrieIterator is reset in place, and its stack is replaced only when it is
        // too short.
        trieIterator.startIndex = i3;
        trieIterator.tailOffset = i2;
        trieIterator.capacity = i4;
        if (trieIterator.stack.length < i4) {
            trieIterator.stack = new Object[i4];
        }
        trieIterator.stack[0] = objArr;
        // When the cursor sits at tailOffset, the trie iterator is marked at its end and
        // positioned on index tailOffset - 1.
        int i5 = i3 == i2 ? 1 : 0;
        trieIterator.atTail = i5 != 0;
        trieIterator.seek(i3 - i5, 1);
    }
}
