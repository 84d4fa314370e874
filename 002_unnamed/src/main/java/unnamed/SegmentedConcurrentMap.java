/*
 * Implements a concurrent hash map split into lock-striped segments: each key's spread hash picks
 * a segment by its top bits and a bucket inside that segment's atomic table by its low bits.
 * Lookups in get and containsKey take no lock here and record an access afterwards. Removals and
 * replacements lock the segment, run its cleanup, and then edit the bucket chain. Entries whose
 * key has become null are treated as gone and are skipped. Whenever a lookup succeeds, the value
 * reported is always PresentMarker.VALUE, so callers learn presence rather than a stored value.
 * Whole-map queries combine per-segment count and modCount without locking.
 */
package unnamed;

import java.io.Serializable;
import java.util.AbstractCollection;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.atomic.AtomicReferenceArray;

public final class SegmentedConcurrentMap extends AbstractMap implements ConcurrentMap, Serializable {

    public final transient SegmentFactory segmentFactory;
    public transient KeyValueSetView entrySetView;
    public final byte concurrencyLevel;
    public final transient int segmentMask;
    public transient KeyValueSetView keySetView;
    public final bzd keyEquivalence;
    public final transient int segmentShift;
    public final transient LockedHashSegment[] segments;
    /**
     * Constant zero against which segment counts are compared.
     */
    public static final int ZERO;

    static {
        ZERO = 0;
    }

    /**
     * With concurrencyLevel fixed at 4, the loop gives 4 segments and a shift of 2, so
     * segmentShift is 30 and segmentMask is 3. Then 16 / 4 gives 4 slots per segment, already a
     * power of two, so every segment is created with capacity 4.
     */
    public SegmentedConcurrentMap(TaggedHolder2 descriptor, SegmentFactory segmentFactory) {
        concurrencyLevel = 4;
        // The key equivalence is descriptor.secondary when that is present. Otherwise it is what
        // グ() returns on descriptor.primary, or on glp.STRONG when that is null too.
        keyEquivalence = (bzd) SharedHelpers.firstNonNull((bzd) descriptor.secondary, ((glp) SharedHelpers.firstNonNull((StrengthHolder) descriptor.primary, glp.STRONG)).グ());
        this.segmentFactory = segmentFactory;
        int segs = 1;
        int shift = 0;
        while (segs < concurrencyLevel) {
            shift++;
            segs <<= 1;
        }
        segmentShift = 32 - shift;
        segmentMask = segs - 1;
        segments = new LockedHashSegment[segs];
        // Spreads a total of 16 slots over the segments, rounding up when the division leaves a
        // remainder. The count is then rounded up to a power of two so bucket indices can be taken
        // with a mask.
        int clen = 16 / segs;
        if (clen * segs < 16) {
            clen++;
        }
        int cap = 1;
        while (cap < clen) {
            cap <<= 1;
        }
        for (int i = 0; i < segments.length; i++) {
            segments[i] = segmentFactory.newSegment(this, cap);
        }
    }

    public static ArrayList toArrayList(AbstractCollection c) {
        ArrayList<Object> result = new ArrayList<>(c.size());
        for (Object element : c) {
            result.add(element);
        }
        return result;
    }

    /**
     * Segments that already report a zero count are skipped without locking. Each other segment is
     * emptied under its lock: buckets are nulled, afterClear runs, the access counter is reset,
     * modCount is bumped so unlocked snapshot readers notice, and count is set to 0 last.
     */
    @Override
    public final void clear() {
        for (LockedHashSegment seg : segments) {
            if (seg.count != ZERO) {
                seg.lock();
                try {
                    AtomicReferenceArray<HashEntry> arr = seg.table;
                    for (int j = 0; j < arr.length(); j++) {
                        arr.set(j, null);
                    }
                    seg.afterClear();
                    seg.accessCounter.set(0);
                    seg.modCount++;
                    seg.count = 0;
                    seg.unlock();
                } catch (Throwable t) {
                    seg.unlock();
                    throw t;
                }
            }
        }
    }

    @Override
    public final boolean containsKey(Object key) {
        if (key == null) {
            return false;
        }
        int h = hash(key);
        LockedHashSegment seg = segmentFor(h);
        try {
            if (seg.count != ZERO && seg.getEntry(h, key) != null) {
                return true;
            }
            return false;
        } finally {
            seg.recordAccess();
        }
    }

    @Override
    public final boolean containsValue(Object value) {
        if (value == null) {
            return false;
        }
        LockedHashSegment[] mySegs = segments;
        long prevSum = -1;
        int retries = 0;
        while (retries < 3) {
            long sum = 0;
            for (LockedHashSegment seg : mySegs) {
                int c = seg.count;
                AtomicReferenceArray<HashEntry> tbl = seg.table;
                for (int j = 0; j < tbl.length(); j++) {
                    HashEntry e = tbl.get(j);
                    while (e != null) {
                        Object entryValue;
                        // A null key marks an entry whose key is gone; the segment is asked to
                        // expunge it, and it never matches.
                        if (e.getKey() == null) {
                            seg.tryExpunge();
                            entryValue = null;
                        } else {
                            entryValue = PresentMarker.VALUE;
                        }
                        if (entryValue != null) {
                            if (value == entryValue ? true : value.equals(entryValue)) {
                                return true;
                            }
                        }
                        e = e.getNext();
                    }
                }
                sum += seg.modCount;
            }
            if (sum == prevSum) {
                return false;
            }
            prevSum = sum;
            retries++;
        }
        return false;
    }

    @Override
    public final Set entrySet() {
        KeyValueSetView es = entrySetView;
        if (es != null) {
            return es;
        }
        KeyValueSetView es2 = new KeyValueSetView(this, (byte) 0);
        entrySetView = es2;
        return es2;
    }

    @Override
    public final Object get(Object key) {
        if (key == null) {
            return null;
        }
        int h = hash(key);
        LockedHashSegment seg = segmentFor(h);
        try {
            HashEntry e = seg.getEntry(h, key);
            return e == null ? null : PresentMarker.VALUE;
        } finally {
            seg.recordAccess();
        }
    }

    @Override
    public final boolean isEmpty() {
        LockedHashSegment[] mySegs = segments;
        long sum = 0;
        for (int i = 0; i < mySegs.length; i++) {
            if (mySegs[i].count != ZERO) {
                return false;
            }
            sum += mySegs[i].modCount;
        }
        if (sum != 0) {
            for (int i2 = 0; i2 < mySegs.length; i2++) {
                if (mySegs[i2].count != ZERO) {
                    return false;
                }
                sum -= mySegs[i2].modCount;
            }
            if (sum != 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final Set keySet() {
        KeyValueSetView ks = keySetView;
        if (ks != null) {
            return ks;
        }
        KeyValueSetView ks2 = new KeyValueSetView(this, (byte) 1);
        keySetView = ks2;
        return ks2;
    }

    @Override
    public final Object put(Object key, Object value) {
        key.getClass();
        value.getClass();
        int h = hash(key);
        // putIfAbsent makes the same call with true as the last argument.
        return segmentFor(h).putValue(h, key, value, false);
    }

    @Override
    public final void putAll(Map m) {
        for (Map.Entry entry : (Set<Map.Entry>) m.entrySet()) {
            put(entry.getKey(), entry.getValue());
        }
    }

    @Override
    public final Object putIfAbsent(Object key, Object value) {
        key.getClass();
        value.getClass();
        int h = hash(key);
        return segmentFor(h).putValue(h, key, value, true);
    }

    @Override
    public final Object remove(Object key) {
        if (key == null) {
            return null;
        }
        int h = hash(key);
        LockedHashSegment seg = segmentFor(h);
        seg.lock();
        try {
            seg.tryCleanup();
            AtomicReferenceArray<HashEntry> tbl = seg.table;
            int j = h & (tbl.length() - 1);
            HashEntry first = tbl.get(j);
            HashEntry e = first;
            while (true) {
                if (e == null) {
                    break;
                }
                Object entryKey = e.getKey();
                if (e.getHash() != h || entryKey == null || !seg.owner.keyEquivalence.驂(key, entryKey)) {
                    e = e.getNext();
                } else {
                    Object oldValue = PresentMarker.VALUE;
                    seg.modCount++;
                    // rebuildChain returns the bucket's new head without e, which is stored before
                    // count is lowered. modCount is raised before either write, so unlocked
                    // snapshot readers see a change.
                    HashEntry newFirst = seg.rebuildChain(first, e);
                    int newCount = seg.count - 1;
                    tbl.set(j, newFirst);
                    seg.count = newCount;
                    return oldValue;
                }
            }
            return null;
        } finally {
            seg.unlock();
        }
    }

    @Override
    public final boolean remove(Object key, Object value) {
        if (key == null || value == null) {
            return false;
        }
        int h = hash(key);
        LockedHashSegment seg = segmentFor(h);
        seg.lock();
        try {
            seg.tryCleanup();
            AtomicReferenceArray<HashEntry> tbl = seg.table;
            int j = h & (tbl.length() - 1);
            HashEntry first = tbl.get(j);
            HashEntry e = first;
            while (true) {
                if (e == null) {
                    break;
                }
                Object entryKey = e.getKey();
                if (e.getHash() != h || entryKey == null || !seg.owner.keyEquivalence.驂(key, entryKey)) {
                    e = e.getNext();
                } else {
                    Object oldValue = PresentMarker.VALUE;
                    if (value == oldValue ? true : value.equals(oldValue)) {
                        seg.modCount++;
                        HashEntry newFirst = seg.rebuildChain(first, e);
                        int newCount = seg.count - 1;
                        tbl.set(j, newFirst);
                        seg.count = newCount;
                        return true;
                    }
                    return false;
                }
            }
            return false;
        } finally {
            seg.unlock();
        }
    }

    @Override
    public final Object replace(Object key, Object value) {
        key.getClass();
        value.getClass();
        int h = hash(key);
        LockedHashSegment seg = segmentFor(h);
        seg.lock();
        try {
            seg.tryCleanup();
            AtomicReferenceArray<HashEntry> tbl = seg.table;
            HashEntry e = tbl.get((tbl.length() - 1) & h);
            while (true) {
                if (e == null) {
                    break;
                }
                Object entryKey = e.getKey();
                if (e.getHash() != h || entryKey == null || !seg.owner.keyEquivalence.驂(key, entryKey)) {
                    e = e.getNext();
                } else {
                    Object oldValue = PresentMarker.VALUE;
                    seg.modCount++;
                    seg.updateValue(e, value);
                    return oldValue;
                }
            }
            return null;
        } finally {
            seg.unlock();
        }
    }

    @Override
    public final boolean replace(Object key, Object oldValue, Object newValue) {
        key.getClass();
        newValue.getClass();
        if (oldValue == null) {
            return false;
        }
        int h = hash(key);
        LockedHashSegment seg = segmentFor(h);
        seg.lock();
        try {
            seg.tryCleanup();
            AtomicReferenceArray<HashEntry> tbl = seg.table;
            HashEntry e = tbl.get((tbl.length() - 1) & h);
            while (true) {
                if (e == null) {
                    break;
                }
                Object entryKey = e.getKey();
                if (e.getHash() != h || entryKey == null || !seg.owner.keyEquivalence.驂(key, entryKey)) {
                    e = e.getNext();
                } else {
                    Object objValue = PresentMarker.VALUE;
                    if (oldValue == objValue ? true : oldValue.equals(objValue)) {
                        seg.modCount++;
                        seg.updateValue(e, newValue);
                        return true;
                    }
                    return false;
                }
            }
            return false;
        } finally {
            seg.unlock();
        }
    }

    @Override
    public final int size() {
        LockedHashSegment[] mySegs = segments;
        long sum = 0;
        for (LockedHashSegment obj : mySegs) {
            sum += obj.count;
        }
        if (sum > Integer.MAX_VALUE) {
            return Integer.MAX_VALUE;
        }
        if (sum < Integer.MIN_VALUE) {
            return Integer.MIN_VALUE;
        }
        return (int) sum;
    }

    @Override
    public final Collection values() {
        ValuesView vs = valuesView;
        if (vs != null) {
            return vs;
        }
        ValuesView valuesView2 = new ValuesView(this);
        valuesView = valuesView2;
        return valuesView2;
    }

    public transient ValuesView valuesView;

    /**
     * Spreads the equivalence hash code with shifts, xors and a multiply. This makes both the top
     * bits used for segment choice and the low bits used for the bucket index depend on every
     * input bit.
     */
    public final int hash(Object o) {
        int hashCode = keyEquivalence.闥(o);
        int hash = hashCode + ((hashCode << 15) ^ -12931);
        int hash2 = (hash ^ (hash >>> 10)) * 9;
        int hash3 = hash2 ^ (hash2 >>> 6);
        int hash4 = hash3 + (hash3 << 2) + (hash3 << 14);
        return hash4 ^ (hash4 >>> 16);
    }

    /**
     * Picks a segment from the top bits of the spread hash: with shift 30 and mask 3, h =
     * 0xC0000001 gives 0xC0000001 >>> 30 = 3, which selects segments[3].
     */
    public final LockedHashSegment segmentFor(int i) {
        return segments[(i >>> segmentShift) & segmentMask];
    }
}
