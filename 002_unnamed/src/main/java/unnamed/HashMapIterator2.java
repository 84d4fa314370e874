/*
 * Iterator over a segmented hash map that yields keys in mode 1, values in mode 2 and entry
 * objects in any other mode. It walks the segments from the last index down, each segment's table
 * from its last bucket down, and each bucket's chain forward. It always prefetches the next usable
 * entry into nextExternal, so hasNext only has to check that field. next hands out the prefetched
 * entry and advances again, and remove deletes the last returned key through the map itself.
 */
package unnamed;

import java.util.Iterator;
import java.util.concurrent.atomic.AtomicReferenceArray;

public final class HashMapIterator2 implements Iterator {
    public Segment segment;
    public HashEntry nextEntry;
    public AtomicReferenceArray entryArray;
    public OwnedMapEntry nextExternal;
    /**
     * Set by each call to next and cleared by remove, so a second remove without a next in between
     * fails the state check.
     */
    public OwnedMapEntry lastReturned;

    public final byte mode;

    public final HashMapBase map;

    /**
     * Both indices count down. A negative value means that level has been used up.
     */
    public int segmentIndex;

    public int entryIndex;

    public HashMapIterator2(HashMapBase hashMapBase, byte b) {
        this.mode = b;
        this.map = hashMapBase;
        this.segmentIndex = hashMapBase.segments.length - 1;
        // Starting at -1 makes the first advance skip the table scan and move straight to a
        // segment.
        this.entryIndex = -1;
        // Prefetching here makes hasNext correct before the first call to next.
        this.advance();
    }

    @Override
    public final boolean hasNext() {
        return this.nextExternal != null;
    }

    @Override
    public final Object next() {
        switch (this.mode) {
            case 1: {
                return this.nextNode().key;
            }
            case 2: {
                return this.nextNode().value;
            }
        }
        return this.nextItem();
    }

    @Override
    public final void remove() {
        ScopeProvider.checkState("no calls to next() since the last call to remove()", this.lastReturned != null);
        Object object = this.lastReturned.key;
        this.map.remove(object);
        this.lastReturned = null;
    }

    /**
     * Follows the current chain past nextEntry and stops at the first entry that trySetNext
     * accepts. Returns false when the chain ends.
     */
    public final boolean findNextEntry() {
        HashEntry hashEntry = this.nextEntry;
        if (hashEntry != null) {
            while (true) {
                this.nextEntry = hashEntry.getNext();
                HashEntry next = this.nextEntry;
                if (next == null) {
                    return false;
                }
                if (this.trySetNext(next)) {
                    return true;
                }
                hashEntry = this.nextEntry;
            }
        }
        return false;
    }

    /**
     * Scans the remaining buckets of the current table, trying each non-null bucket head and then
     * the rest of its chain.
     */
    public final boolean advanceSegment() {
        HashEntry hashEntry;
        do {
            int index = this.entryIndex;
            if (index < 0) {
                return false;
            }
            AtomicReferenceArray array = this.entryArray;
            this.entryIndex = index - 1;
            hashEntry = (HashEntry) array.get(index);
            this.nextEntry = hashEntry;
        } while (hashEntry == null || !this.trySetNext(hashEntry) && !this.findNextEntry());
        return true;
    }

    public final void advance() {
        this.nextExternal = null;
        // Search order: the rest of the chain, then the rest of the table, then later segments.
        // Segments whose count is 0 are skipped without reading their table.
        if (!this.findNextEntry() && !this.advanceSegment()) {
            while (true) {
                int index = this.segmentIndex;
                if (index < 0) {
                    return;
                }
                Segment[] segments = this.map.segments;
                this.segmentIndex = index - 1;
                if ((this.segment = segments[index]).count != 0) {
                    this.entryIndex = (this.entryArray = this.segment.table).length() - 1;
                    if (this.advanceSegment()) {
                        return;
                    }
                }
            }
        }
    }

    public final Object nextItem() {
        return this.nextNode();
    }

    public final OwnedMapEntry nextNode() {
        OwnedMapEntry entry = this.nextExternal;
        if (entry != null) {
            this.lastReturned = entry;
            this.advance();
            return this.lastReturned;
        }
        Assertions.fail();
        return null;
    }

    public final boolean trySetNext(HashEntry entry) {
        HashMapBase owner = this.map;
        try {
            Object obj = entry.getKey();
            // Entries whose key is null are not offered, and the caller keeps searching.
            EntryType type = entry.getKey() == null ? null : EntryType.VALUE;
            if (type == null) {
                return false;
            }
            this.nextExternal = new OwnedMapEntry(owner, obj, type);
        }
        finally {
            this.segment.unlock();
        }
        return true;
    }
}
