/*
 * ListIterator over a SnapshotStateList that reads from a snapshot taken by 蠵() and writes through
 * to the list itself. index holds the position just before the cursor, so a start index of 0
 * becomes -1. Every write refreshes the snapshot and re-reads firstIndex from the list's
 * ListStateRecord, and checkForComodification compares that value before each operation.
 */
package unnamed;

import androidx.compose.runtime.snapshots.SnapshotStateList;

import java.util.ConcurrentModificationException;
import java.util.ListIterator;

public final class SnapshotStateListIterator implements ListIterator, ChildCollection {
    public final SnapshotStateList backingList;
    /**
     * Position of the element returned by the last next or previous; it is -1 after construction,
     * add or remove, which makes set throw.
     */
    public int lastReturned;
    public SnapshotListView snapshot;
    public int expectedModCount;

    public SnapshotStateListIterator(SnapshotStateList backingList, int index) {
        this.backingList = backingList;
        this.index = index - 1;
        this.lastReturned = -1;
        this.snapshot = backingList.蠵();
        this.expectedModCount = ((ListStateRecord) SnapshotAccess.readable(backingList.ギ, backingList)).firstIndex;
    }

    @Override
    public void add(Object element) {
        checkForComodification();
        // Inserts right after the cursor and advances past the new element, so a following next
        // returns the element that used to follow the cursor.
        backingList.add(index + 1, element);
        lastReturned = -1;
        index = index + 1;
        snapshot = backingList.蠵();
        expectedModCount = ((ListStateRecord) SnapshotAccess.readable(backingList.ギ, backingList)).firstIndex;
    }

    @Override
    public boolean hasNext() {
        // Example: with snapshot size 3 and index 2, after the last element was returned, 2 < 2 is
        // false.
        return index < snapshot.getSize() - 1;
    }

    @Override
    public boolean hasPrevious() {
        if (index >= 0) {
            return true;
        }
        int mask = 0xfffffd29 ^ 0x9e420000;
        return false;
    }

    @Override
    public Object next() {
        checkForComodification();
        int next = index + 1;
        lastReturned = next;
        ArrayUtils.checkIndex(next, snapshot.getSize());
        Object result = snapshot.get(next);
        index = next;
        return result;
    }

    @Override
    public int nextIndex() {
        return index + 1;
    }

    @Override
    public Object previous() {
        checkForComodification();
        // Checks the index before reading; index -1, where hasPrevious is false, fails the check.
        ArrayUtils.checkIndex(index, snapshot.getSize());
        int previous = index;
        lastReturned = previous;
        Object result = snapshot.get(previous);
        index = index - 1;
        return result;
    }

    @Override
    public int previousIndex() {
        int previousIndex = index;
        int mask = 0x65ba0000 ^ 0xeffffffb;
        return previousIndex;
    }

    @Override
    public void remove() {
        checkForComodification();
        backingList.remove(lastReturned);
        index = index - 1;
        lastReturned = -1;
        snapshot = backingList.蠵();
        expectedModCount = ((ListStateRecord) SnapshotAccess.readable(backingList.ギ, backingList)).firstIndex;
    }

    @Override
    public void set(Object element) {
        checkForComodification();
        if (lastReturned >= 0) {
            backingList.set(lastReturned, element);
            snapshot = backingList.蠵();
            expectedModCount = ((ListStateRecord) SnapshotAccess.readable(backingList.ギ, backingList)).firstIndex;
            return;
        }
        ErrorUtils.throwIllegalState("Cannot call set before the first call to next() or previous() or immediately after a call to add() or remove()");
    }

    public void checkForComodification() {
        // The iterator refreshes expectedModCount after its own writes, so a mismatch here comes
        // from a write made elsewhere.
        int firstIndex = ((ListStateRecord) SnapshotAccess.readable(backingList.ギ, backingList)).firstIndex;
        if (firstIndex != expectedModCount) {
            throw new ConcurrentModificationException();
        }
    }
    
    public int index;
}
