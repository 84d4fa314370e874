/*
 * A live list view over the index range [fromIndex, fromIndex + size) of a snapshot state list.
 * Reads and writes are forwarded to the source after the offset is added. After each change the
 * view refreshes its own size and a stored record marker. Before any operation it checks that
 * marker against the source's current readable record and throws ConcurrentModificationException
 * if another writer changed the list. Bulk clear and retainAll edit a persistent copy and commit
 * it with an optimistic retry loop.
 */
package unnamed;

import androidx.compose.runtime.snapshots.SnapshotStateList;

import java.util.Collection;
import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

public final class SnapshotSubList implements List, ScopeMarker {
    public final SnapshotStateList source;
    public final int fromIndex;
    /**
     * The record's firstIndex as seen at the last change made through this view;
     * checkForComodification compares against it.
     */
    public int expectedModCount;
    /**
     * The view's length; it is tracked here rather than recomputed, so every mutating method must
     * adjust it.
     */
    public int size;

    public SnapshotSubList(SnapshotStateList list, int fromIndex, int toIndex) {
        this.source = list;
        this.fromIndex = fromIndex;
        // The constructor does no bounds checks; subList checks the range before building a nested
        // view.
        this.expectedModCount = ((SnapshotRecord)SnapshotHelper.readableRecord(list.firstStateRecord, list)).firstIndex;
        this.size = toIndex - fromIndex;
    }

    public final void add(int index, Object element) {
        this.checkForComodification();
        // Indices are relative to the view: with fromIndex 2, index 1 maps to source index 3.
        int target = index + this.fromIndex;
        SnapshotStateList list = this.source;
        list.add(target, element);
        ++this.size;
        SnapshotRecord record = (SnapshotRecord)SnapshotHelper.readableRecord(list.firstStateRecord, list);
        this.expectedModCount = record.firstIndex;
    }

    public final boolean add(Object element) {
        this.checkForComodification();
        int from = this.fromIndex;
        int count = this.size;
        SnapshotStateList list = this.source;
        // Appends at the end of the view, which is inside the source, so source elements after the
        // view move right.
        list.add(from + count, element);
        ++this.size;
        SnapshotRecord record = (SnapshotRecord)SnapshotHelper.readableRecord(list.firstStateRecord, list);
        this.expectedModCount = record.firstIndex;
        return true;
    }

    public final boolean addAll(int index, Collection collection) {
        this.checkForComodification();
        int target = index + this.fromIndex;
        SnapshotStateList list = this.source;
        boolean added = list.addAll(target, collection);
        // Size and marker are updated only when the source reports a change, so adding an empty
        // collection leaves them untouched.
        if (added) {
            int count = this.size;
            int addedCount = collection.size();
            this.size = count + addedCount;
            SnapshotRecord record = (SnapshotRecord)SnapshotHelper.readableRecord(list.firstStateRecord, list);
            this.expectedModCount = record.firstIndex;
        }
        return added;
    }

    public final boolean addAll(Collection collection) {
        return this.addAll(this.size, collection);
    }

    public final void clear() {
        SnapshotStateList list = this.source;
        // An empty view returns at once, without even the comodification check.
        if (this.size > 0) {
            this.checkForComodification();
            int from = this.fromIndex;
            int to = this.size + from;
            boolean committed;
            // Optimistic loop: under Outline2.lock it reads the current record's lastIndex and
            // persistent list, builds a copy with the view's range cleared, then tries to commit
            // that copy against the same lastIndex. If another write got in first, tryCommit fails
            // and the loop reads again and retries.
            do {
                int modification;
                PersistentList current;
                synchronized (Outline2.lock) {
                    SnapshotRecord record = (SnapshotRecord)SnapshotHelper.readableRecord(list.firstStateRecord, list);
                    modification = record.lastIndex;
                    current = record.source;
                }
                PersistentListBuilder builder = current.builder();
                builder.subList(from, to).clear();
                PersistentList updated = builder.build();
                // If the copy equals the current list, nothing needs committing and the loop
                // stops.
                if (CommonUtils.equalsNullSafe(updated, current)) {
                    break;
                }
                SnapshotRecord firstRecord = list.firstStateRecord;
                SnapshotHandle snapshot;
                synchronized (SnapshotHelper.globalLock) {
                    snapshot = SnapshotHelper.takeNewSnapshot();
                    // A new snapshot is taken under the global lock so that the writable record
                    // and the commit happen in one step; the snapshot is released after the lock
                    // is dropped.
                    committed = Outline2.tryCommit((SnapshotRecord)SnapshotHelper.writableRecord(firstRecord, list, snapshot), modification, updated, true);
                }
                SnapshotHelper.releaseSnapshot(snapshot, list);
            } while (!committed);
            this.size = 0;
            SnapshotRecord record = (SnapshotRecord)SnapshotHelper.readableRecord(list.firstStateRecord, list);
            this.expectedModCount = record.firstIndex;
        }
    }

    public final boolean contains(Object element) {
        return this.indexOf(element) >= 0;
    }

    public final boolean containsAll(Collection collection) {
        Iterable iterable = (Iterable)collection;
        // An empty collection is always contained, even when the view itself is empty.
        if (iterable instanceof Collection && ((Collection)iterable).isEmpty()) {
            return true;
        }
        for (Object element : iterable) {
            if (!this.contains(element)) {
                return false;
            }
        }
        return true;
    }

    public final Object get(int index) {
        this.checkForComodification();
        // Checks the index against the view size, not the source size, so an index past the view's
        // end fails here even when the source has elements there.
        Outline2.checkIndex(index, this.size);
        int target = index + this.fromIndex;
        SnapshotStateList list = this.source;
        return list.get(target);
    }

    public final int indexOf(Object element) {
        int index;
        this.checkForComodification();
        int end = this.size;
        int from = this.fromIndex;
        end += from;
        // Scans source indices from fromIndex up to fromIndex + size - 1 and turns a hit back into
        // a view index by subtracting fromIndex; for example, a match at source 4 with fromIndex 2
        // returns 2.
        Iterator iterator = RangeUtils.intRangeUntil(from, end).iterator();
        do {
            IntProgressionIterator progression = (IntProgressionIterator)iterator;
            if (!progression.hasMore) {
                return -1;
            }
            index = progression.nextInt();
        } while (!CommonUtils.equalsNullSafe(element, this.source.get(index)));
        return index - from;
    }

    public final boolean isEmpty() {
        return this.size == 0;
    }

    public final Iterator iterator() {
        return this.listIterator(0);
    }

    public final int lastIndexOf(Object element) {
        this.checkForComodification();
        int end = this.size;
        int from = this.fromIndex;
        // Walks backwards from the last source index in the view down to fromIndex, so the highest
        // matching position is found first.
        int index = (end += from) - 1;
        while (index >= from) {
            SnapshotStateList list = this.source;
            Object current = list.get(index);
            boolean found = CommonUtils.equalsNullSafe(element, current);
            if (found) {
                return index - from;
            }
            --index;
        }
        return -1;
    }

    public final ListIterator listIterator() {
        return this.listIterator(0);
    }

    public final ListIterator listIterator(int index) {
        this.checkForComodification();
        CounterHolder counter = new CounterHolder();
        // The shared counter starts one before the requested index, so the first next() call on
        // the iterator yields that index.
        counter.index = index - 1;
        SubListIterator subListIterator = new SubListIterator(counter, this);
        return subListIterator;
    }

    public final Object remove(int index) {
        this.checkForComodification();
        int target = index + this.fromIndex;
        SnapshotStateList list = this.source;
        Object removed = list.remove(target);
        --this.size;
        SnapshotRecord record = (SnapshotRecord)SnapshotHelper.readableRecord(list.firstStateRecord, list);
        this.expectedModCount = record.firstIndex;
        return removed;
    }

    public final boolean remove(Object element) {
        int index = this.indexOf(element);
        if (index >= 0) {
            this.remove(index);
            return true;
        }
        return false;
    }

    public final boolean removeAll(Collection collection) {
        // Each element of the given collection removes at most one occurrence, the first match
        // found by indexOf.
        Iterator iterator = collection.iterator();
        boolean changed = false;
        while (iterator.hasNext()) {
            if (this.remove(iterator.next())) {
                changed = true;
            }
        }
        return changed;
    }

    public final boolean retainAll(Collection collection) {
        this.checkForComodification();
        SnapshotStateList list = this.source;
        int from = this.fromIndex;
        int to = this.size + from;
        // The number of removed elements is taken as the source's size before the loop minus its
        // size after.
        int sizeBefore = list.size();
        boolean committed;
        do {
            int modification;
            PersistentList current;
            synchronized (Outline2.lock) {
                SnapshotRecord record = (SnapshotRecord)SnapshotHelper.readableRecord(list.firstStateRecord, list);
                modification = record.lastIndex;
                current = record.source;
            }
            PersistentListBuilder builder = current.builder();
            builder.subList(from, to).retainAll(collection);
            PersistentList updated = builder.build();
            if (CommonUtils.equalsNullSafe(updated, current)) {
                break;
            }
            SnapshotRecord firstRecord = list.firstStateRecord;
            SnapshotHandle snapshot;
            synchronized (SnapshotHelper.globalLock) {
                snapshot = SnapshotHelper.takeNewSnapshot();
                committed = Outline2.tryCommit((SnapshotRecord)SnapshotHelper.writableRecord(firstRecord, list, snapshot), modification, updated, true);
            }
            SnapshotHelper.releaseSnapshot(snapshot, list);
        } while (!committed);
        int removedCount = sizeBefore - list.size();
        if (removedCount > 0) {
            SnapshotStateList currentList = this.source;
            SnapshotRecord record = (SnapshotRecord)SnapshotHelper.readableRecord(currentList.firstStateRecord, currentList);
            this.expectedModCount = record.firstIndex;
            this.size -= removedCount;
            return true;
        }
        return false;
    }

    public final Object set(int index, Object element) {
        // The index is checked before the comodification check, so a bad index fails with an index
        // error even when the source has changed.
        Outline2.checkIndex(index, this.size);
        this.checkForComodification();
        index += this.fromIndex;
        SnapshotStateList list = this.source;
        Object previous = list.set(index, element);
        SnapshotRecord record = (SnapshotRecord)SnapshotHelper.readableRecord(list.firstStateRecord, list);
        this.expectedModCount = record.firstIndex;
        return previous;
    }

    public final int size() {
        return this.size;
    }

    public final List subList(int fromIndex, int toIndex) {
        if (fromIndex < 0 || fromIndex > toIndex || toIndex > this.size) {
            Preconditions3.failRequire("fromIndex or toIndex are out of bounds");
        }
        this.checkForComodification();
        int offset = this.fromIndex;
        // A nested view adds this view's offset: subList(1, 3) on a view with fromIndex 2 covers
        // source indices 3 to 4.
        SnapshotSubList snapshotSubList = new SnapshotSubList(this.source, fromIndex + offset, toIndex + offset);
        return snapshotSubList;
    }

    public final Object[] toArray() {
        return CollectionArrays.toArray(this);
    }

    public final Object[] toArray(Object[] objectArray) {
        return CollectionArrays.toArray(this, objectArray);
    }

    public final void checkForComodification() {
        SnapshotStateList list = this.source;
        SnapshotRecord record = (SnapshotRecord)SnapshotHelper.readableRecord(list.firstStateRecord, list);
        // Any change to the source that did not go through this view changes firstIndex, so later
        // calls on this view fail fast.
        if (record.firstIndex != this.expectedModCount) {
            throw new ConcurrentModificationException();
        }
    }
}
