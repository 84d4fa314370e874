/*
 * Walks a SegmentedHashMap from its last segment to its first, and within each segment from the
 * highest table slot down, following each bucket's chain. Depending on the mode byte it yields
 * keys, values or write-through entries. advance always prefetches the next element into
 * nextEntry, so hasNext is only a null check, and the constructor has to call advance before first
 * use. remove deletes through the map using the last returned key.
 */
package unnamed;

import java.util.Iterator;
import java.util.concurrent.atomic.AtomicReferenceArray;

public final class HashIterator implements Iterator {
    public AtomicReferenceArray currentTable;
    public WriteThroughEntry lastReturned;
    public HashEntry currentEntry;
    public LockedHashSegment currentSegment;
    public WriteThroughEntry nextEntry;
    // 1 yields keys, 2 yields values, anything else yields entries
    public final byte mode;
    public final SegmentedHashMap map;
    public int segmentIndex;
    public int tableIndex;

    public HashIterator(SegmentedHashMap map, byte mode) {
        this.mode = mode;
        this.map = map;
        // Starting at the last segment with tableIndex at -1 makes the first advance skip the
        // chain and slot scans and go straight to loading a segment.
        segmentIndex = map.segments.length - 1;
        tableIndex = -1;
        advance();
    }

    @Override
    public final boolean hasNext() {
        return nextEntry != null;
    }

    @Override
    public final Object next() {
        switch (mode) {
            case 1:
                return nextEntry().key;
            case 2:
                return nextEntry().value;
            default:
                return nextEntryObject();
        }
    }

    public final WriteThroughEntry nextEntry() {
        WriteThroughEntry e = nextEntry;
        // When nothing is left, the call is handed to CollectionPreconditions.throwNoSuchElement
        // instead of returning an entry.
        if (e == null) {
            CollectionPreconditions.throwNoSuchElement();
            return null;
        }
        // lastReturned is recorded before advance moves nextEntry on, so remove can still find
        // this key afterwards.
        lastReturned = e;
        advance();
        return lastReturned;
    }

    public final Object nextEntryObject() {
        return nextEntry();
    }

    @Override
    public final void remove() {
        // remove clears lastReturned, so calling it twice without a next in between fails this
        // check.
        Preconditions5.checkState("no calls to next() since the last call to remove()", lastReturned != null);
        map.remove(lastReturned.key);
        lastReturned = null;
    }

    /**
     * Moves along the current bucket's chain, skips links that setNextEntry rejects, and returns
     * false once the chain ends or no bucket is current.
     */
    public final boolean advanceChain() {
        HashEntry nextInChain = currentEntry;
        if (nextInChain == null) {
            return false;
        }
        while (true) {
            currentEntry = nextInChain.getNext();
            nextInChain = currentEntry;
            if (nextInChain == null) {
                return false;
            }
            if (setNextEntry(currentEntry)) {
                return true;
            }
            nextInChain = currentEntry;
        }
    }

    public final void advance() {
        nextEntry = null;
        if (advanceChain()) {
            return;
        }
        if (advanceInSegment()) {
            return;
        }
        while (segmentIndex >= 0) {
            LockedHashSegment[] lockedHashSegmentArr = map.segments;
            int i = segmentIndex;
            segmentIndex = i - 1;
            currentSegment = lockedHashSegmentArr[i];
            // Segments with a count of 0 are skipped without their table being read.
            if (currentSegment.count != 0) {
                currentTable = currentSegment.table;
                // A table of length 16, for example, is scanned from slot 15 down to slot 0.
                tableIndex = currentTable.length() - 1;
                if (advanceInSegment()) {
                    return;
                }
            }
        }
    }

    public final boolean advanceInSegment() {
        while (true) {
            int i = tableIndex;
            if (i >= 0) {
                AtomicReferenceArray atomicReferenceArray = currentTable;
                this.tableIndex = i - 1;
                currentEntry = (HashEntry) atomicReferenceArray.get(i);
                // A slot entry that is rejected still leads on to the rest of its chain through
                // advanceChain.
                if (currentEntry != null && (setNextEntry(currentEntry) || advanceChain())) {
                    return true;
                }
            } else {
                return false;
            }
        }
    }

    public final boolean setNextEntry(HashEntry entry) {
        try {
            Object key = entry.getKey();
            // An entry is yielded only when its key is non-null, and then SentinelValue.VALUE is
            // used as its value.
            Object value = entry.getKey() == null ? null : SentinelValue.VALUE;
            if (value == null) {
                return false;
            }
            nextEntry = new WriteThroughEntry(map, key, value);
            return true;
        } finally {
            currentSegment.recordLockedRead();
        }
    }
}
