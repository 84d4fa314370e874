/*
 * One lock-striped segment of SegmentedHashMap: a chained hash table in an AtomicReferenceArray,
 * with the segment itself used as the ReentrantLock for writes. getEntry walks the volatile table
 * without locking. putValue takes the lock, grows the table once the count would pass three
 * quarters of its length, and links new entries at the head of their bucket. Entry creation,
 * copying and value storage go through the owner's segmentFactory, and key matching through its
 * keyEquivalence. Removal of stale entries is a hook that runs only when tryLock succeeds.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReferenceArray;
import java.util.concurrent.locks.ReentrantLock;

public abstract class Segment extends ReentrantLock {
    /**
     * Counts accesses since the last cleanup; tryCleanup resets it to 0 when it gets the lock.
     */
    public final AtomicInteger accessCounter = new AtomicInteger();
    public final SegmentedHashMap owner;
    /**
     * Incremented by putValue on each insert or replacement.
     */
    public int modCount;
    /**
     * The size at which putValue resizes, kept at three quarters of the table length.
     */
    public int threshold;
    /**
     * Volatile, so lock-free readers see a replacement table only after resize has filled it.
     */
    public volatile AtomicReferenceArray table;
    /**
     * Number of entries; getEntry reads it without the lock to skip empty segments.
     */
    public volatile int count;

    public Segment(SegmentedHashMap owner, int capacity) {
        this.owner = owner;
        AtomicReferenceArray buckets = new AtomicReferenceArray(capacity);
        // Bucket indexes are hash & (length - 1), which reaches every bucket only for a
        // power-of-two capacity; with capacity 16 the threshold is 12.
        this.threshold = (buckets.length() * 3) / 4;
        this.table = buckets;
    }

    public Segment getSegment() {
        return this;
    }

    public final void recordAccess() {
        // Run cleanup once every 64 accesses
        if ((this.accessCounter.incrementAndGet() & 63) == 0) {
            tryCleanup();
        }
    }

    public void afterClear() {
    }

    public final void tryCleanup() {
        // tryLock skips cleanup instead of waiting when another thread holds the segment; from
        // putValue, which already holds this reentrant lock, it always succeeds.
        if (tryLock()) {
            try {
                expungeStaleEntries();
                this.accessCounter.set(0);
            } finally {
                unlock();
            }
        }
    }

    /**
     * Empty in this class; it is only called from tryCleanup and tryExpunge while they hold the
     * segment lock.
     */
    public void expungeStaleEntries() {
    }

    public final void resize() {
        AtomicReferenceArray oldTable = this.table;
        int oldCap = oldTable.length();
        // Doubling 2^30 would overflow int, so the table stays as it is and the chains just grow
        // longer.
        if (oldCap >= 1073741824) {
            return;
        }
        // Drops by one for each entry that the factory declines to copy.
        int newCount = this.count;
        AtomicReferenceArray newTable = new AtomicReferenceArray(oldCap << 1);
        this.threshold = (newTable.length() * 3) / 4;
        int sizeMask = newTable.length() - 1;
        for (int oldIndex = 0; oldIndex < oldCap; oldIndex++) {
            HashEntry entry = (HashEntry) oldTable.get(oldIndex);
            if (entry != null) {
                HashEntry next = entry.getNext();
                int lastHash = entry.getHash();
                // After doubling, each entry goes to its old index or to old index plus oldCap;
                // for example, hash 21 moves from bucket 5 of 16 to bucket 21 of 32.
                int headIndex = lastHash & sizeMask;
                if (next == null) {
                    newTable.set(headIndex, entry);
                } else {
                    // Find the trailing run of entries that all land in the same bucket and reuse it as is
                    HashEntry last = entry;
                    HashEntry p = next;
                    // For bucket indexes 5, 21, 5, 5, last ends at the third entry, and it moves
                    // with its tail, uncopied, into bucket 5; only the first two entries are
                    // copied below.
                    while (p != null) {
                        int nextIndex = p.getHash() & sizeMask;
                        if (nextIndex != headIndex) {
                            headIndex = nextIndex;
                            last = p;
                        }
                        p = p.getNext();
                    }
                    newTable.set(headIndex, last);
                    // Copy the entries before that run
                    HashEntry p2 = entry;
                    while (true) {
                        if (p2 == last) {
                            break;
                        }
                        int newIndex = p2.getHash() & sizeMask;
                        HashEntry next2 = (HashEntry) newTable.get(newIndex);
                        // copyEntry links a new node in front of the current bucket head; a null
                        // result means the entry is not carried over.
                        HashEntry next3 = this.owner.segmentFactory.copyEntry(getSegment(), p2, next2);
                        if (next3 != null) {
                            newTable.set(newIndex, next3);
                        } else {
                            newCount--;
                        }
                        p2 = p2.getNext();
                    }
                }
            }
        }
        // The new table is published with one volatile write, after every bucket is filled.
        this.table = newTable;
        this.count = newCount;
    }

    /**
     * Rebuilds a chain without boundary: entries from first up to boundary are copied in reverse
     * order in front of boundary's successor, and everything after boundary is shared rather than
     * copied. count drops only for refused copies, not for boundary itself, and the caller must
     * store the returned head.
     */
    public final HashEntry rebuildChain(HashEntry first, HashEntry boundary) {
        int newCount = this.count;
        HashEntry header = boundary.getNext();
        for (HashEntry e = first; e != boundary; e = e.getNext()) {
            HashEntry newEntry = this.owner.segmentFactory.copyEntry(getSegment(), e, header);
            if (newEntry != null) {
                header = newEntry;
            } else {
                newCount--;
            }
        }
        this.count = newCount;
        return header;
    }

    /**
     * The int key is both the bucket index source and the value compared with entry hashes; keyRef
     * is matched through keyEquivalence.
     */
    public final HashEntry getEntry(int key, Object keyRef) {
        if (this.count != 0) {
            AtomicReferenceArray tab = this.table;
            for (HashEntry e = (HashEntry) tab.get((tab.length() - 1) & key); e != null; e = e.getNext()) {
                if (e.getHash() == key) {
                    Object localKey = e.getKey();
                    // A null key on a matching hash marks an entry whose key is gone; the scan
                    // requests expunging without waiting and continues.
                    if (localKey == null) {
                        tryExpunge();
                    } else if (this.owner.keyEquivalence.equivalent(keyRef, localKey)) {
                        return e;
                    }
                }
            }
            return null;
        }
        return null;
    }

    public final void updateValue(HashEntry entry, Object value) {
        this.owner.segmentFactory.setValue(getSegment(), entry, value);
    }

    /**
     * Returns null when it adds a new entry and SentinelValue.VALUE when the key is already
     * present; with onlyIfAbsent the existing value is kept.
     */
    public final Object putValue(int key, Object keyRef, Object valueRef, boolean onlyIfAbsent) {
        lock();
        try {
            tryCleanup();
            // Growth is decided before the key lookup, so a replacement can also resize: with
            // length 16 and count 12, 13 > 12 doubles the table to 32.
            int newCount = this.count + 1;
            if (newCount > this.threshold) {
                resize();
                // Recomputed because resize may have dropped entries.
                newCount = this.count + 1;
            }
            AtomicReferenceArray tab = this.table;
            int index = (tab.length() - 1) & key;
            HashEntry first = (HashEntry) tab.get(index);
            HashEntry e = first;
            while (e != null) {
                Object entryKey = e.getKey();
                // Entries with a null key are never matched, so an entry whose key is gone is not
                // reused.
                if (e.getHash() != key || entryKey == null || !this.owner.keyEquivalence.equivalent(keyRef, entryKey)) {
                    e = e.getNext();
                } else {
                    SentinelValue sentinelValue = SentinelValue.VALUE;
                    if (!onlyIfAbsent) {
                        this.modCount++;
                        updateValue(e, valueRef);
                    }
                    return sentinelValue;
                }
            }
            this.modCount++;
            // The value is set before the entry goes into the table, so readers never see the
            // entry without its value.
            HashEntry newEntry = this.owner.segmentFactory.newEntry(getSegment(), keyRef, key, first);
            updateValue(newEntry, valueRef);
            tab.set(index, newEntry);
            this.count = newCount;
            return null;
        } finally {
            unlock();
        }
    }

    /**
     * Like tryCleanup but leaves accessCounter alone; it is used from the lock-free getEntry, so
     * it must not block.
     */
    public final void tryExpunge() {
        if (tryLock()) {
            try {
                expungeStaleEntries();
            } finally {
                unlock();
            }
        }
    }
}
