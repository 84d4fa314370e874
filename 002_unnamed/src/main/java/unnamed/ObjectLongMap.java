/*
 * Maps object keys, null included, to long values by open addressing: a key's scrambled hash
 * splits into hash1, where probing starts, and a 7-bit hash2 kept in the slot's control byte.
 * Lookups read eight control bytes at once, compare keys only where a byte equals hash2, and stop
 * at the first group holding an empty byte. insert overwrites an equal key's value or claims the
 * first empty or deleted slot, and when growthLeft is used up it rehashes in place or moves every
 * entry into bigger arrays via allocate. control, keys and values share slot indices, and a
 * trailing control word repeats the first group so reads near the end wrap.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import java.util.Arrays;

/*
 * Open-addressing map from objects to longs. Each slot has one control byte:
 * 0x80 empty, 0xFE deleted, 0xFF sentinel, otherwise the low 7 hash bits of a full slot.
 */
public final class ObjectLongMap {
    /**
     * Count of full slots; remove lowers it while leaving its slot marked deleted.
     */
    public int size;
    /**
     * Empty slots that may still be claimed before insert must rehash or grow; claiming a deleted
     * slot costs nothing, and remove never gives growth back.
     */
    public int growthLeft;
    /**
     * Used directly as the probe mask, since slot indices are ANDed with it, and equal to the
     * length of keys and values.
     */
    public int capacity;
    /**
     * Control bytes packed eight per long, slot i in byte i & 7 of word i >> 3, followed by the
     * sentinel byte and a trailing copy of the first word.
     */
    public long[] control = SlotConstants.EMPTY_CONTROL;
    public Object[] keys = ObjectArrayConstants.EMPTY;
    public long[] values = LongArrayConstants.EMPTY;

    /**
     * A negative capacity is rejected; otherwise the request goes through
     * SlotConstants.normalizeCapacity before allocate builds the arrays.
     */
    public ObjectLongMap(int initialCapacity) {
        if (initialCapacity < 0) {
            Preconditions4.fail("Capacity must be a positive value.");
            throw null;
        }
        allocate(SlotConstants.normalizeCapacity(initialCapacity));
    }

    /**
     * The marker is never read; the result is the same as new ObjectLongMap(6).
     */
    public ObjectLongMap(Object marker) {
        this(6);
    }

    // Returns the first empty or deleted slot on the probe sequence of the given hash.
    public final int findEmptySlot(int hash1) {
        int mask = capacity;
        int probeOffset = hash1 & mask;
        int probeIndex = 0;
        while (true) {
            long[] ctrl = control;
            int wordIndex = probeOffset >> 3;
            int shift = (probeOffset & 7) << 3;
            // Reads the eight control bytes from probeOffset, which can straddle two words; when
            // shift is 0, Java would treat the shift by 64 as a shift by 0, so the mask
            // -(long)shift >> 63, zero then and all ones otherwise, drops the second word.
            long group = ctrl[wordIndex] >>> shift | ctrl[wordIndex + 1] << 64 - shift & -(long) shift >> 63;
            // Keeps bit 7 of each byte with bit 7 set and bit 0 clear, which empty (0x80) and
            // deleted (0xFE) meet and the sentinel (0xFF) and full bytes (below 0x80) do not.
            long emptyOrDeleted = group & ~group << 7 & 0x8080808080808080L;
            if (emptyOrDeleted != 0L) {
                // Each slot takes eight bits of the mask, so trailing zeros >> 3 is the offset in
                // the group; a first match at bit 23 means slot probeOffset + 2.
                return probeOffset + (Long.numberOfTrailingZeros(emptyOrDeleted) >> 3) & mask;
            }
            probeIndex += 8;
            // The step grows by 8 each round, so later groups start 8, then 24, then 48 slots past
            // the first, wrapped by the mask.
            probeOffset = probeOffset + probeIndex & mask;
        }
    }

    public final int findIndex(Object key) {
        int probeIndex = 0;
        int hashCode;
        if (key != null) {
            // Null keys hash as 0 and are matched through equalsNullSafe like any other key; the
            // method returns the slot index or -1.
            hashCode = key.hashCode();
        } else {
            hashCode = 0;
        }
        // Mixes the high 16 bits into the low ones before and after the multiply, so keys
        // differing only in high bits still differ in hash1 and hash2.
        int scrambled = (hashCode ^ hashCode >>> 16) * -862048943;
        int hash = scrambled ^ scrambled >>> 16;
        // The low 7 bits are the tag stored in a full slot's byte, which keeps full bytes within 0
        // to 127; the rest, hash1, picks the probe start.
        int hash2 = hash & 0x7f;
        int mask = capacity;
        int hash1 = hash >>> 7;
        while (true) {
            int probeOffset = hash1 & mask;
            long[] ctrl = control;
            int wordIndex = probeOffset >> 3;
            int shift = (probeOffset & 7) << 3;
            long group = ctrl[wordIndex] >>> shift | ctrl[wordIndex + 1] << 64 - shift & -(long) shift >> 63;
            long diff = hash2 * 72340172838076673L ^ group;
            // Each set bit in matches marks a group byte equal to hash2; every candidate is
            // confirmed with equalsNullSafe, so a matching tag alone never returns a slot.
            for (long matches = diff - 72340172838076673L & ~diff & 0x8080808080808080L; matches != 0L; matches &= matches - 1L) {
                int index = (Long.numberOfTrailingZeros(matches) >> 3) + probeOffset & mask;
                if (Intrinsics.areEqual(keys[index], key)) {
                    return index;
                }
            }
            // Ends the search only at a group with an empty byte: bit 6 is clear in 0x80 but set
            // in deleted 0xFE and sentinel 0xFF, so slots left by remove never cut a probe chain
            // short.
            if ((group & ~group << 6 & 0x8080808080808080L) != 0L) {
                return -1;
            }
            probeIndex += 8;
            // Left unmasked here; the top of the loop masks it into probeOffset.
            hash1 = probeOffset + probeIndex;
        }
    }

    /**
     * Installs fresh arrays for newCapacity but keeps size and subtracts it from growthLeft, which
     * the grow path of insert relies on when it refills the arrays without touching either.
     */
    public final void allocate(int newCapacity) {
        int max;
        if (newCapacity > 0) {
            // Any positive request gets at least 7 slots; zero keeps the shared empty control
            // array and no slots.
            max = Math.max(7, SlotConstants.capacityForSize(newCapacity));
        } else {
            max = 0;
        }
        capacity = max;
        long[] ctrl;
        if (max == 0) {
            ctrl = SlotConstants.EMPTY_CONTROL;
        } else {
            // Rounds the slots plus sentinel up to whole words and adds one word for the copy;
            // capacity 7 gives (22 & ~7) >> 3 = 2 words, capacity 15 gives 3.
            int wordCount = (max + 15 & ~7) >> 3;
            ctrl = new long[wordCount];
            // Fills every byte, copy word included, with the empty value that clear also writes.
            Arrays.fill(ctrl, 0, wordCount, -9187201950435737472L);
        }
        control = ctrl;
        // Mark the sentinel byte right after the last slot.
        int sentinelWord = max >> 3;
        long bits = ctrl[sentinelWord];
        // The sentinel is byte number capacity; for capacity 7 that is the top byte of word 0,
        // mask 255L << 56.
        long sentinelMask = 255L << ((max & 7) << 3);
        ctrl[sentinelWord] = bits & ~sentinelMask | sentinelMask;
        growthLeft = SlotConstants.capacityToGrowth(capacity) - size;
        keys = new Object[max];
        values = new long[max];
    }

    /**
     * True when sizes match and each full slot here is found in the other map by findIndex with
     * the same value; slot positions and capacities may differ.
     */
    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof ObjectLongMap)) {
            return false;
        }
        ObjectLongMap objectLongMap = (ObjectLongMap) other;
        if (objectLongMap.size != size) {
            return false;
        }
        Object[] mapKeys = keys;
        long[] mapValues = values;
        long[] ctrl = control;
        // Scans words 0 to ctrl.length - 2, leaving out the trailing copy so no entry is seen
        // twice.
        int lastGroup = ctrl.length - 2;
        if (lastGroup >= 0) {
            int group = 0;
            while (true) {
                long word = ctrl[group];
                // Skips a word whose eight bytes are all empty or deleted, seen when the
                // empty-or-deleted mask equals the all-empty word.
                if ((~word << 7 & word & 0x8080808080808080L) != -9187201950435737472L) {
                    // Every word but the last scanned has 8 slots; the last has 7 because its top
                    // byte is the sentinel: ~(negative) >>> 31 is 0, ~0 >>> 31 is 1. With capacity
                    // 15, word 0 gives slots 0 to 7 and word 1 slots 8 to 14.
                    int slotCount = 8 - (~(group - lastGroup) >>> 31);
                    for (int slot = 0; slot < slotCount; slot++) {
                        // A byte below 128 is a full slot; word >>= 8 then brings the next slot's
                        // byte into the low position.
                        if ((0xffL & word) < 128L) {
                            int index = (group << 3) + slot;
                            Object key = mapKeys[index];
                            long value = mapValues[index];
                            int otherIndex = objectLongMap.findIndex(key);
                            // findIndex returns -1 when the other map lacks the key.
                            if (otherIndex < 0 || value != objectLongMap.values[otherIndex]) {
                                return false;
                            }
                        }
                        word >>= 8;
                    }
                    if (slotCount != 8) {
                        return true;
                    }
                }
                if (group == lastGroup) {
                    return true;
                }
                group++;
            }
        }
        return true;
    }

    /**
     * Visits full slots in slot order, not insertion order, with the same word scan as equals.
     */
    public final void forEach(EntryConsumer block) {
        Object[] mapKeys = keys;
        long[] mapValues = values;
        long[] ctrl = control;
        int lastGroup = ctrl.length - 2;
        if (lastGroup >= 0) {
            int group = 0;
            while (true) {
                long word = ctrl[group];
                if ((~word << 7 & word & 0x8080808080808080L) != -9187201950435737472L) {
                    int slotCount = 8 - (~(group - lastGroup) >>> 31);
                    for (int slot = 0; slot < slotCount; slot++) {
                        if ((0xffL & word) < 128L) {
                            int index = (group << 3) + slot;
                            block.invoke(mapKeys[index], mapValues[index]);
                        }
                        word >>= 8;
                    }
                    if (slotCount != 8) {
                        return;
                    }
                }
                if (group == lastGroup) {
                    return;
                }
                group++;
            }
        }
    }

    /**
     * Same scan as forEach, passing only keys.
     */
    public final void forEachKey(KeyConsumer block) {
        Object[] mapKeys = keys;
        long[] ctrl = control;
        int lastGroup = ctrl.length - 2;
        if (lastGroup >= 0) {
            int group = 0;
            while (true) {
                long word = ctrl[group];
                if ((~word << 7 & word & 0x8080808080808080L) != -9187201950435737472L) {
                    int slotCount = 8 - (~(group - lastGroup) >>> 31);
                    for (int slot = 0; slot < slotCount; slot++) {
                        if ((0xffL & word) < 128L) {
                            block.invoke(mapKeys[(group << 3) + slot]);
                        }
                        word >>= 8;
                    }
                    if (slotCount != 8) {
                        return;
                    }
                }
                if (group == lastGroup) {
                    return;
                }
                group++;
            }
        }
    }

    /**
     * An absent key gives 0, the same as a stored 0; findIndex tells the two apart.
     */
    public final long getValue(Object key) {
        int findIndex = findIndex(key);
        if (findIndex >= 0) {
            return this.values[findIndex];
        }
        return 0L;
    }

    /**
     * The value comes first in the argument list; an equal key already present keeps its slot but
     * gets the new value and the new key reference.
     */
    public final void insert(long value, Object key) {
        int hashCode;
        if (key != null) {
            hashCode = key.hashCode();
        } else {
            hashCode = 0;
        }
        int scrambled = (hashCode ^ hashCode >>> 16) * -862048943;
        int hash = scrambled ^ scrambled >>> 16;
        int hash1 = hash >>> 7;
        int hash2 = hash & 0x7f;
        int mask = capacity;
        int probeOffset = hash1 & mask;
        int probeIndex = 0;
        while (true) {
            long[] ctrl = control;
            int wordIndex = probeOffset >> 3;
            int shift = (probeOffset & 7) << 3;
            long group = ctrl[wordIndex] >>> shift | ctrl[wordIndex + 1] << 64 - shift & -(long) shift >> 63;
            long tag = hash2;
            long diff = group ^ tag * 72340172838076673L;
            long matches = diff - 72340172838076673L & ~diff & 0x8080808080808080L;
            while (true) {
                int index;
                if (matches != 0L) {
                    index = probeOffset + (Long.numberOfTrailingZeros(matches) >> 3) & mask;
                    // A tag match whose key differs moves on to the next candidate in the same
                    // group.
                    if (!Intrinsics.areEqual(keys[index], key)) {
                        matches &= matches - 1L;
                        continue;
                    }
                } else {
                    // Without an empty byte the key may lie further along the chain; only a group
                    // with an empty byte proves it absent.
                    if ((group & ~group << 6 & 0x8080808080808080L) == 0L) {
                        // No empty slot in this group: continue probing.
                        probeIndex += 8;
                        probeOffset = probeOffset + probeIndex & mask;
                        break;
                    }
                    // findEmptySlot restarts from hash1, so a deleted slot earlier in the chain is
                    // reused ahead of the empty one that ended the search.
                    int slot = findEmptySlot(hash1);
                    // Rehash or growth happens only when growthLeft is 0 and the chosen slot is
                    // empty; reusing a deleted slot (0xFE) needs no growth.
                    if (growthLeft == 0 && (control[slot >> 3] >> ((slot & 7) << 3) & 0xffL) != 254L) {
                        int currentCapacity = capacity;
                        // XOR with the sign bit makes Long.compare unsigned; the test is size * 32
                        // <= capacity * 25, so capacity 15 rehashes in place with 11 entries (352
                        // <= 375) and grows with 12 (384 > 375), and capacity 8 or less always
                        // grows.
                        if (currentCapacity > 8 && Long.compare((long) size << 5 ^ 0x8000000000000000L,
                                currentCapacity * 25L ^ 0x8000000000000000L) <= 0) {
                            // Many deleted slots: rehash in place instead of growing.
                            long[] rehashControl = control;
                            int rehashCapacity = capacity;
                            Object[] rehashKeys = keys;
                            long[] rehashValues = values;
                            int wordCount = rehashCapacity + 7 >> 3;
                            for (int word = 0; word < wordCount; word++) {
                                long full = rehashControl[word] & 0x8080808080808080L;
                                // Per byte, bit 7 set becomes 0x7F + 1 = 0x80 (empty) and bit 7
                                // clear becomes 0xFF + 0, masked to 0xFE, so former entries read
                                // deleted and old tombstones read empty; the sentinel also turns
                                // empty here.
                                rehashControl[word] = ~full + (full >>> 7) & 0xfefefefefefefefeL;
                            }
                            int length = rehashControl.length;
                            int lastWord = length - 2;
                            // Puts the sentinel back in the top byte of the last slot word, then
                            // refreshes the trailing copy of word 0.
                            rehashControl[lastWord] = rehashControl[lastWord] & 0xffffffffffffffL | 0xff00000000000000L;
                            rehashControl[length - 1] = rehashControl[0];
                            int current = 0;
                            // 0xFE now means an entry still to place; findEmptySlot, which accepts
                            // 0xFE as well as 0x80, picks each one's new slot.
                            while (current != rehashCapacity) {
                                int currentWord = current >> 3;
                                long currentBits = rehashControl[currentWord];
                                int currentShift = (current & 7) << 3;
                                long currentTag = currentBits >> currentShift & 0xffL;
                                if (currentTag != 128L && currentTag == 254L) {
                                    Object movedKey = rehashKeys[current];
                                    int movedHashCode;
                                    if (movedKey != null) {
                                        movedHashCode = movedKey.hashCode();
                                    } else {
                                        movedHashCode = 0;
                                    }
                                    int movedScrambled = (movedHashCode ^ movedHashCode >>> 16) * -862048943;
                                    int movedHash = movedScrambled ^ movedScrambled >>> 16;
                                    int movedHash1 = movedHash >>> 7;
                                    int target = findEmptySlot(movedHash1);
                                    int probeStart = movedHash1 & rehashCapacity;
                                    // An entry whose target is in the same probe group as its
                                    // current slot, counted in groups of 8 from probeStart, stays
                                    // and gets its tag back; with probeStart 3 and mask 15, slots
                                    // 5 and 9 are both in group 0.
                                    if ((target - probeStart & rehashCapacity) / 8 == (current - probeStart & rehashCapacity) / 8) {
                                        rehashControl[currentWord] = rehashControl[currentWord] & ~(255L << currentShift) | (long) (movedHash & 0x7f) << currentShift;
                                        rehashControl[rehashControl.length - 1] = rehashControl[0] & 0xffffffffffffffL | 0x8000000000000000L;
                                        current++;
                                        continue;
                                    }
                                    int targetWord = target >> 3;
                                    long targetBits = rehashControl[targetWord];
                                    int targetShift = (target & 7) << 3;
                                    // Target empty: the entry moves there and its old slot becomes
                                    // empty.
                                    if ((targetBits >> targetShift & 0xffL) == 128L) {
                                        rehashControl[targetWord] = targetBits & ~(255L << targetShift) | (long) (movedHash & 0x7f) << targetShift;
                                        rehashControl[currentWord] = rehashControl[currentWord] & ~(255L << currentShift) | 128L << currentShift;
                                        rehashKeys[target] = rehashKeys[current];
                                        rehashKeys[current] = null;
                                        rehashValues[target] = rehashValues[current];
                                        rehashValues[current] = 0L;
                                    } else {
                                        // Target holds another unplaced entry: the two swap, the
                                        // target takes this tag, and current-- with current++
                                        // below reprocesses the entry now at current.
                                        rehashControl[targetWord] = targetBits & ~(255L << targetShift) | (long) (movedHash & 0x7f) << targetShift;
                                        Object swappedKey = rehashKeys[target];
                                        rehashKeys[target] = rehashKeys[current];
                                        rehashKeys[current] = swappedKey;
                                        long swappedValue = rehashValues[target];
                                        rehashValues[target] = rehashValues[current];
                                        rehashValues[current] = swappedValue;
                                        current--;
                                    }
                                    rehashControl[rehashControl.length - 1] = rehashControl[0] & 0xffffffffffffffL | 0x8000000000000000L;
                                    current++;
                                    continue;
                                }
                                current++;
                            }
                            // No tombstones remain, so growth is recomputed from capacity and size
                            // alone.
                            growthLeft = SlotConstants.capacityToGrowth(capacity) - size;
                        } else {
                            // Grow and move every full slot into the new storage.
                            int newCapacity = SlotConstants.nextCapacity(capacity);
                            long[] oldControl = control;
                            Object[] oldKeys = keys;
                            long[] oldValues = values;
                            int oldCapacity = capacity;
                            // allocate replaces the arrays and sets growthLeft from the unchanged
                            // size, so the copying below needs no bookkeeping.
                            allocate(newCapacity);
                            long[] newControl = control;
                            Object[] newKeys = keys;
                            long[] newValues = values;
                            int newMask = capacity;
                            for (int i = 0; i < oldCapacity; i++) {
                                // Only full slots are copied; deleted ones are dropped, so the new
                                // table starts with no tombstones.
                                if ((oldControl[i >> 3] >> ((i & 7) << 3) & 0xffL) < 128L) {
                                    Object oldKey = oldKeys[i];
                                    int movedHashCode;
                                    if (oldKey != null) {
                                        movedHashCode = oldKey.hashCode();
                                    } else {
                                        movedHashCode = 0;
                                    }
                                    int movedScrambled = (movedHashCode ^ movedHashCode >>> 16) * -862048943;
                                    int movedHash = movedScrambled ^ movedScrambled >>> 16;
                                    // Keys are already distinct, so each goes to the first free
                                    // slot of its chain with no equality check.
                                    int target = findEmptySlot(movedHash >>> 7);
                                    int targetWord = target >> 3;
                                    int targetShift = (target & 7) << 3;
                                    // Also writes the word into the trailing copy when the slot is
                                    // in the first group: ((target - 7) & mask) + (mask & 7) >> 3
                                    // is 1 for target 2 at capacity 7, and past the first group it
                                    // equals targetWord.
                                    newControl[(target - 7 & newMask) + (newMask & 7) >> 3] = newControl[targetWord] = newControl[targetWord] & ~(255L << targetShift)
                                            | (long) (movedHash & 0x7f) << targetShift;
                                    newKeys[target] = oldKey;
                                    newValues[target] = oldValues[i];
                                }
                            }
                        }
                        // The layout changed, so the slot is found again from hash1.
                        slot = findEmptySlot(hash1);
                    }
                    size++;
                    int growth = growthLeft;
                    long[] slotControl = control;
                    int slotWord = slot >> 3;
                    long slotBits = slotControl[slotWord];
                    int slotShift = (slot & 7) << 3;
                    // growthLeft drops only when an empty slot is used, not a deleted one.
                    growthLeft = growth - ((slotBits >> slotShift & 0xffL) != 128L ? 0 : 1);
                    int slotMask = capacity;
                    slotControl[(slot - 7 & slotMask) + (slotMask & 7) >> 3] = slotControl[slotWord] = slotBits & ~(255L << slotShift) | tag << slotShift;
                    // ~slot is negative while an existing key's index is not; the check below
                    // turns it back into slot before key and value are written.
                    index = ~slot;
                }
                if (index < 0) {
                    index ^= 0xffffffff;
                }
                keys[index] = key;
                values[index] = value;
                return;
            }
        }
    }

    /**
     * Feeds every entry of from through insert, so keys already here take from's values and this
     * map may rehash or grow meanwhile.
     */
    public final void putAll(ObjectLongMap from) {
        Object[] fromKeys = from.keys;
        long[] fromValues = from.values;
        long[] fromControl = from.control;
        int lastGroup = fromControl.length - 2;
        if (lastGroup >= 0) {
            int group = 0;
            while (true) {
                long word = fromControl[group];
                if ((~word << 7 & word & 0x8080808080808080L) != -9187201950435737472L) {
                    int slotCount = 8 - (~(group - lastGroup) >>> 31);
                    for (int slot = 0; slot < slotCount; slot++) {
                        if ((0xffL & word) < 128L) {
                            int index = (group << 3) + slot;
                            Object key = fromKeys[index];
                            insert(fromValues[index], key);
                        }
                        word >>= 8;
                    }
                    if (slotCount != 8) {
                        return;
                    }
                }
                if (group == lastGroup) {
                    return;
                }
                group++;
            }
        }
    }

    /**
     * The slot becomes deleted rather than empty so findIndex keeps probing past it; the value
     * stays in values and growthLeft is not restored, so the slot is reclaimed only by reuse in
     * insert, an in-place rehash or growth.
     */
    public final void remove(Object key) {
        int index = findIndex(key);
        if (index >= 0) {
            size--;
            long[] ctrl = control;
            int mask = capacity;
            int word = index >> 3;
            int shift = (index & 7) << 3;
            // Mark the slot (and its cloned copy) as deleted.
            ctrl[(index - 7 & mask) + (mask & 7) >> 3] = ctrl[word] = ctrl[word] & ~(255L << shift) | 254L << shift;
            keys[index] = null;
        }
    }

    /**
     * Empties without shrinking: every control byte becomes empty, the sentinel is set again, keys
     * are nulled, values are left as they are, and growthLeft returns to full.
     */
    public final void clear() {
        size = 0;
        long[] ctrl = control;
        // The shared empty control array of a zero-capacity map is never written.
        if (ctrl != SlotConstants.EMPTY_CONTROL) {
            ArrayUtils.fillLongs(ctrl, -9187201950435737472L);
            long[] current = control;
            int cap = capacity;
            int sentinelWord = cap >> 3;
            long bits = current[sentinelWord];
            long sentinelMask = 255L << ((cap & 7) << 3);
            current[sentinelWord] = bits & ~sentinelMask | sentinelMask;
        }
        Arrays.fill(keys, 0, capacity, null);
        growthLeft = SlotConstants.capacityToGrowth(capacity) - size;
    }

    /**
     * Adds key hash XOR Long.hashCode(value) over the entries, so slot order and capacity do not
     * change the result and equal maps hash alike; an empty map gives 0.
     */
    @Override
    public final int hashCode() {
        Object[] mapKeys = keys;
        long[] mapValues = values;
        long[] ctrl = control;
        int lastGroup = ctrl.length - 2;
        if (lastGroup >= 0) {
            int group = 0;
            int hash = 0;
            while (true) {
                long word = ctrl[group];
                if ((~word << 7 & word & 0x8080808080808080L) != -9187201950435737472L) {
                    int slotCount = 8 - (~(group - lastGroup) >>> 31);
                    for (int slot = 0; slot < slotCount; slot++) {
                        if ((0xffL & word) < 128L) {
                            int index = (group << 3) + slot;
                            Object key = mapKeys[index];
                            long value = mapValues[index];
                            hash += (key != null ? key.hashCode() : 0) ^ Long.hashCode(value);
                        }
                        word >>= 8;
                    }
                    if (slotCount != 8) {
                        return hash;
                    }
                }
                if (group == lastGroup) {
                    return hash;
                }
                group++;
            }
        }
        return 0;
    }

    /**
     * Prints {key=value, ...} in slot order; a key that is this map prints as (this) instead of
     * recursing, and written stops a comma after the last entry.
     */
    @Override
    public final String toString() {
        if (size == 0) {
            return "{}";
        }
        StringBuilder builder = new StringBuilder("{");
        Object[] mapKeys = keys;
        long[] mapValues = values;
        long[] ctrl = control;
        int lastGroup = ctrl.length - 2;
        if (lastGroup >= 0) {
            int group = 0;
            int written = 0;
            while (true) {
                long word = ctrl[group];
                if ((~word << 7 & word & 0x8080808080808080L) != -9187201950435737472L) {
                    int slotCount = 8 - (~(group - lastGroup) >>> 31);
                    for (int slot = 0; slot < slotCount; slot++) {
                        if ((0xffL & word) < 128L) {
                            int index = (group << 3) + slot;
                            Object key = mapKeys[index];
                            long value = mapValues[index];
                            if (key == this) {
                                key = "(this)";
                            }
                            builder.append(key);
                            builder.append("=");
                            builder.append(value);
                            written++;
                            if (written < size) {
                                builder.append(", ");
                            }
                        }
                        word >>= 8;
                    }
                    if (slotCount != 8) {
                        break;
                    }
                }
                if (group == lastGroup) {
                    break;
                }
                group++;
            }
        }
        builder.append('}');
        return builder.toString();
    }
}
