/*
 * Stores Object values under primitive long keys in an open-addressed table: control holds one
 * byte per slot, eight to a long, and keys and values are parallel arrays indexed by slot. A key's
 * scrambled hash is split into a 7-bit tag, kept in the slot's control byte, and higher bits that
 * pick where probing starts. get, containsKey, remove and put read eight control bytes at once,
 * match tags and then confirm against keys. remove leaves a deleted byte behind, and put either
 * reuses a slot, grows through allocateSlots and reinserts every entry, or rehashes in place.
 */
package unnamed;

import java.util.Arrays;

public final class LongObjectHashMap {
    /**
     * Every index wrap is done with "& capacity", so indexes stay within 0..capacity; 0 means no
     * slots, and allocateSlots never picks a value from 1 to 6.
     */
    public int capacity;
    /**
     * One byte per slot, eight per long, plus trailing longs so that an eight-byte read starting
     * at any slot stays in bounds; the byte at index capacity is set to 255.
     */
    public long[] control;
    /**
     * How many more inserts into never-used (128) bytes fit before put must grow or rehash; put
     * reusing a deleted (254) byte does not lower it.
     */
    public int growthLeft;
    /**
     * An entry is live only while its control byte is below 128, so stale keys left in other slots
     * are ignored.
     */
    public long[] keys;
    /**
     * Count of live entries: put raises it only for a new key, and remove lowers it.
     */
    public int size;
    public Object[] values;

    public LongObjectHashMap(int expectedSize) {
        // Start from the shared empty arrays so that no field is null before allocateSlots
        // replaces them.
        long[] emptyControl = SlotConstants.EMPTY_CONTROL;
        this.control = emptyControl;
        this.keys = SlotConstants2.EMPTY_KEYS;
        this.values = OrientationUtil.EMPTY_VALUES;
        if (expectedSize < 0) {
            ChainSolver.fail("Capacity must be a positive value.");
            // If fail returns, throw null raises a NullPointerException, so a negative size never
            // reaches allocateSlots.
            throw null;
        }
        allocateSlots(SlotConstants.capacityFor(expectedSize));
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof LongObjectHashMap)) {
            return false;
        }
        LongObjectHashMap that = (LongObjectHashMap) other;
        if (that.size != this.size) {
            return false;
        }
        long[] keys = this.keys;
        Object[] values = this.values;
        long[] control = this.control;
        // control has one long beyond the last group of real slots, so length - 2 indexes that
        // group; a negative value means there are no slots and the map is empty.
        int lastBlockIndex = control.length - 2;
        if (lastBlockIndex >= 0) {
            int blockIndex = 0;
            while (true) {
                long blockSnapshot = control[blockIndex];
                // Groups are skipped when every byte passes the same mask test findInsertSlot uses
                // to find a free byte, so groups with no entries cost a single check.
                if ((((~blockSnapshot) << 7) & blockSnapshot & (-9187201950435737472L)) != -9187201950435737472L) {
                    // Yields 8 for every group but the last and 7 for the last one, which skips
                    // the 255 end byte: for capacity 7, lastBlockIndex is 0, ~(0 - 0) >>> 31 is 1,
                    // and only bytes 0..6 are read.
                    int bitsToProcess = 8 - (~(blockIndex - lastBlockIndex) >>> 31);
                    for (int j = 0; j < bitsToProcess; j++) {
                        if ((blockSnapshot & 255) < 128) {
                            int slotIndex = (blockIndex << 3) + j;
                            long key = keys[slotIndex];
                            Object value = values[slotIndex];
                            // get returns null both for a missing key and for a key mapped to
                            // null, so containsKey is needed to tell them apart.
                            if (value == null) {
                                if (that.get(key) != null || !that.containsKey(key)) {
                                    return false;
                                }
                            } else if (!value.equals(that.get(key))) {
                                return false;
                            }
                        }
                        blockSnapshot >>= 8;
                    }
                    if (bitsToProcess != 8) {
                        return true;
                    }
                }
                if (blockIndex == lastBlockIndex) {
                    return true;
                }
                blockIndex++;
            }
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        long[] keys = this.keys;
        Object[] values = this.values;
        long[] control = this.control;
        int lastBlockIndex = control.length - 2;
        if (lastBlockIndex < 0) {
            return 0;
        }
        int blockIndex = 0;
        int hashCode = 0;
        while (true) {
            long blockSnapshot = control[blockIndex];
            if ((((~blockSnapshot) << 7) & blockSnapshot & (-9187201950435737472L)) != -9187201950435737472L) {
                int bitsToProcess = 8 - (~(blockIndex - lastBlockIndex) >>> 31);
                for (int j = 0; j < bitsToProcess; j++) {
                    if ((blockSnapshot & 255) < 128) {
                        int slotIndex = (blockIndex << 3) + j;
                        long key = keys[slotIndex];
                        Object value = values[slotIndex];
                        long hash = key;
                        // Each entry adds its value hash XOR the key folded to 32 bits, e.g. key 1
                        // with a null value adds 1; summing makes the result independent of slot
                        // order, so equal maps give equal hashes.
                        hashCode += (value != null ? value.hashCode() : 0) ^ (hash ^ (hash >>> 32));
                    }
                    blockSnapshot >>= 8;
                }
                if (bitsToProcess != 8) {
                    return hashCode;
                }
            }
            if (blockIndex == lastBlockIndex) {
                return hashCode;
            }
            blockIndex++;
        }
    }

    @Override
    public final String toString() {
        int i = this.size;
        // An empty map is answered at once without walking the control bytes.
        if (i == 0) {
            return "{}";
        }
        StringBuilder sb = new StringBuilder("{");
        long[] keys = this.keys;
        Object[] values = this.values;
        long[] control = this.control;
        int lastBlockIndex = control.length - 2;
        if (lastBlockIndex >= 0) {
            int appended = 0;
            int blockIndex = 0;
            while (true) {
                long blockSnapshot = control[blockIndex];
                if ((((~blockSnapshot) << 7) & blockSnapshot & (-9187201950435737472L)) != -9187201950435737472L) {
                    int bitsToProcess = 8 - (~(blockIndex - lastBlockIndex) >>> 31);
                    for (int j = 0; j < bitsToProcess; j++) {
                        if ((blockSnapshot & 255) < 128) {
                            int index = (blockIndex << 3) + j;
                            long key = keys[index];
                            Object value = values[index];
                            sb.append(key);
                            sb.append("=");
                            // A map stored as its own value is printed as "(this)", so toString
                            // does not recurse into itself.
                            if (value == this) {
                                value = "(this)";
                            }
                            sb.append(value);
                            appended++;
                            // appended counts the entries written so far, so no separator follows
                            // the last one.
                            if (appended < this.size) {
                                sb.append(", ");
                            }
                        }
                        blockSnapshot >>= 8;
                    }
                    if (bitsToProcess != 8) {
                        break;
                    }
                }
                if (blockIndex == lastBlockIndex) {
                    break;
                } else {
                    blockIndex++;
                }
            }
        }
        return sb.append('}').toString();
    }

    /**
     * Replaces all three arrays with new ones and copies no entries. growthLeft is still reduced
     * by the current size, so a caller that holds entries must reinsert them all without adjusting
     * growthLeft again.
     */
    public final void allocateSlots(int expectedSize) {
        int capacity;
        if (expectedSize > 0) {
            // Any positive request gets at least 7 slots.
            capacity = Math.max(7, SlotConstants.roundUp(expectedSize));
        } else {
            capacity = 0;
        }
        this.capacity = capacity;
        if (capacity == 0) {
            this.control = SlotConstants.EMPTY_CONTROL;
        } else {
            // Sizes control for one more group than the slots need, for the bytes read past the
            // end: capacity 7 gives (22 & ~7) >> 3 = 2 longs, and capacity 15 gives 3.
            int numGroups = ((capacity + 15) & ~7) >> 3;
            long[] control = new long[numGroups];
            Arrays.fill(control, 0, numGroups, -9187201950435737472L);
            this.control = control;
        }
        int lastGroupIndex = this.capacity >> 3;
        long[] currentControl = this.control;
        // Marks the byte at index capacity with 255: for capacity 7, lastGroupIndex is 0 and the
        // shift is 56, so byte 7 of long 0 follows slot 6.
        long shiftAmount = 255L << ((this.capacity & 7) << 3);
        currentControl[lastGroupIndex] = (currentControl[lastGroupIndex] & ~shiftAmount) | shiftAmount;
        this.growthLeft = SlotConstants.growthLeftFor(this.capacity) - this.size;
        this.keys = new long[capacity];
        this.values = new Object[capacity];
    }

    public final void clear() {
        this.size = 0;
        if (this.control != SlotConstants.EMPTY_CONTROL) {
            // Resets every control long to the fill allocateSlots starts with, and then the 255
            // end byte at index capacity is written again.
            ArrayUtils.fillLongs(this.control, -9187201950435737472L);
            long[] currentControl = this.control;
            int lastGroupIndex = this.capacity >> 3;
            long shiftAmount = 255L << ((this.capacity & 7) << 3);
            currentControl[lastGroupIndex] = currentControl[lastGroupIndex] | shiftAmount;
        }
        // Values are nulled so the map holds no references; keys can stay because liveness is read
        // from the control bytes.
        Arrays.fill(this.values, 0, this.capacity, (Object) null);
        this.growthLeft = SlotConstants.growthLeftFor(this.capacity) - this.size;
    }

    public final Object remove(long key) {
        // remove, containsKey, get, put and put's rehash all use this same scramble, so any change
        // has to be made in all of them or keys would no longer be found.
        int keyHash = Long.hashCode(key);
        int scrambled = (keyHash ^ (keyHash >>> 16)) * -862048943;
        int h = scrambled ^ (scrambled >>> 16);
        // The low 7 bits become the tag stored in the control byte, and the bits above them choose
        // the first probe index.
        int positive7Bit = h & 127;
        int capacity = this.capacity;
        int index = (h >>> 7) & capacity;
        int i = 0;
        while (true) {
            long[] control = this.control;
            int byteIndex = index >> 3;
            int bitOffset = (index & 7) << 3;
            // Reads eight control bytes starting at an unaligned index: index 13 gives bytes
            // 13..15 from control[1] and bytes 16..20 from control[2]. The sign mask zeroes the
            // second term when bitOffset is 0, because Java would treat a long shift by 64 as a
            // shift by 0.
            long groupData = (control[byteIndex] >>> bitOffset)
                    | ((control[byteIndex + 1] << (64 - bitOffset)) & (-((long) bitOffset) >> 63));
            long c = (positive7Bit * 72340172838076673L) ^ groupData;
            // Marks candidate bytes whose tag equals positive7Bit; every candidate is checked
            // against keys, so a false match only costs one key comparison.
            long findPatternMask = ((c - 72340172838076673L) & (~c)) & (-9187201950435737472L);
            while (true) {
                int indexMask;
                if (findPatternMask != 0) {
                    int bitIndex = Long.numberOfTrailingZeros(findPatternMask);
                    // bitIndex >> 3 is the byte offset within the eight read, and adding it to
                    // index, with wrapping, gives the slot.
                    indexMask = ((bitIndex >> 3) + index) & capacity;
                    if (this.keys[indexMask] != key) {
                        // Clearing the lowest mark moves on to the next candidate in the same
                        // group.
                        findPatternMask &= findPatternMask - 1;
                        continue;
                    }
                } else {
                    // no empty slot in this group: keep probing
                    if ((groupData & ((~groupData) << 6) & (-9187201950435737472L)) == 0) {
                        // The step grows by 8 each round, so probes start 8, 24 and 48 slots after
                        // the first index, wrapped by capacity.
                        i += 8;
                        index = (index + i) & capacity;
                        break;
                    }
                    // A group that holds an empty byte ends the probe chain, so the key is absent.
                    indexMask = -1;
                }
                if (indexMask >= 0) {
                    // growthLeft is not restored: the slot becomes a deleted byte that keeps later
                    // probe chains unbroken and that put can fill again.
                    this.size--;
                    long[] currentControl = this.control;
                    int currentCapacity = this.capacity;
                    // The write below also stores the updated long at (((slot - 7) & capacity) +
                    // (capacity & 7)) >> 3: for capacity 15, slot 3 gives 19 >> 3 = 2, so long 2
                    // mirrors long 0, and slot 10 gives long 1, which is the same long.
                    int byteIndex2 = indexMask >> 3;
                    int bitOffset2 = (indexMask & 7) << 3;
                    // mark the slot deleted, mirrored into the cloned group bytes
                    currentControl[(((indexMask - 7) & currentCapacity) + (currentCapacity & 7)) >> 3] =
                            currentControl[byteIndex2] =
                                    (currentControl[byteIndex2] & ~(255L << bitOffset2)) | (254L << bitOffset2);
                    Object[] objArr = this.values;
                    // Returns the previous value and clears the array's reference to it.
                    Object obj = objArr[indexMask];
                    objArr[indexMask] = null;
                    return obj;
                }
                // An absent key also yields null, the same as a key mapped to null.
                return null;
            }
        }
    }

    /**
     * Uses the same probe as get but reports only whether the key was found, which matters when
     * null values are stored.
     */
    public final boolean containsKey(long key) {
        int keyHash = Long.hashCode(key);
        int scrambled = (keyHash ^ (keyHash >>> 16)) * -862048943;
        int h = scrambled ^ (scrambled >>> 16);
        int positive7Bit = h & 127;
        int capacity = this.capacity;
        int index = (h >>> 7) & capacity;
        int i = 0;
        while (true) {
            long[] control = this.control;
            int byteIndex = index >> 3;
            int bitOffset = (index & 7) << 3;
            long groupData = (control[byteIndex] >>> bitOffset)
                    | ((control[byteIndex + 1] << (64 - bitOffset)) & (-((long) bitOffset) >> 63));
            long c = (positive7Bit * 72340172838076673L) ^ groupData;
            long findPatternMask = ((c - 72340172838076673L) & (~c)) & (-9187201950435737472L);
            while (true) {
                int indexMask;
                if (findPatternMask != 0) {
                    int bitIndex = Long.numberOfTrailingZeros(findPatternMask);
                    indexMask = ((bitIndex >> 3) + index) & capacity;
                    if (this.keys[indexMask] != key) {
                        findPatternMask &= findPatternMask - 1;
                        continue;
                    }
                } else {
                    if ((groupData & ((~groupData) << 6) & (-9187201950435737472L)) == 0) {
                        i += 8;
                        index = (index + i) & capacity;
                        break;
                    }
                    indexMask = -1;
                }
                return indexMask >= 0;
            }
        }
    }

    public final Object get(long key) {
        int keyHash = Long.hashCode(key);
        int scrambled = (keyHash ^ (keyHash >>> 16)) * -862048943;
        int h = scrambled ^ (scrambled >>> 16);
        int positive7Bit = h & 127;
        int capacity = this.capacity;
        int index = (h >>> 7) & capacity;
        int i = 0;
        while (true) {
            long[] control = this.control;
            int byteIndex = index >> 3;
            int bitOffset = (index & 7) << 3;
            long groupData = (control[byteIndex] >>> bitOffset)
                    | ((control[byteIndex + 1] << (64 - bitOffset)) & (-((long) bitOffset) >> 63));
            long c = (positive7Bit * 72340172838076673L) ^ groupData;
            long findPatternMask = ((c - 72340172838076673L) & (~c)) & (-9187201950435737472L);
            while (true) {
                int indexMask;
                if (findPatternMask != 0) {
                    int bitIndex = Long.numberOfTrailingZeros(findPatternMask);
                    indexMask = ((bitIndex >> 3) + index) & capacity;
                    if (this.keys[indexMask] != key) {
                        findPatternMask &= findPatternMask - 1;
                        continue;
                    }
                } else {
                    if ((groupData & ((~groupData) << 6) & (-9187201950435737472L)) == 0) {
                        i += 8;
                        index = (index + i) & capacity;
                        break;
                    }
                    indexMask = -1;
                }
                if (indexMask >= 0) {
                    return this.values[indexMask];
                }
                return null;
            }
        }
    }

    /**
     * Expects the hash already shifted by 7, as put passes it, and probes in the same order
     * lookups do, so an inserted key is found again. It returns the first byte its mask accepts
     * and loops until it finds one, so callers rely on the table always keeping such a byte.
     */
    public final int findInsertSlot(int hash) {
        int j = 0;
        int probeIndex = this.capacity & hash;
        while (true) {
            int byteIndex = probeIndex >> 3;
            int bitOffset = (probeIndex & 7) << 3;
            long[] control = this.control;
            long group = (control[byteIndex] >>> bitOffset)
                    | ((control[byteIndex + 1] << (64 - bitOffset)) & (-((long) bitOffset) >> 63));
            // Unlike the empty-only test in the lookups, this mask also accepts deleted bytes,
            // while the 255 end byte is never chosen.
            long emptySlotMask = ((~group) << 7) & group & (-9187201950435737472L);
            if (emptySlotMask != 0) {
                return ((Long.numberOfTrailingZeros(emptySlotMask) >> 3) + probeIndex) & this.capacity;
            }
            j += 8;
            probeIndex = (probeIndex + j) & this.capacity;
        }
    }

    public final void put(long key, Object value) {
        int keyHash = Long.hashCode(key);
        int scrambled = (keyHash ^ (keyHash >>> 16)) * -862048943;
        int h = scrambled ^ (scrambled >>> 16);
        // Kept unshifted for findInsertSlot, which expects h >>> 7.
        int hashHigh = h >>> 7;
        long positive7Bit = h & 127;
        int capacity = this.capacity;
        int probeIndex = hashHigh & capacity;
        int i = 0;
        while (true) {
            long[] control = this.control;
            int byteIndex = probeIndex >> 3;
            int bitOffset = (probeIndex & 7) << 3;
            long groupData = (control[byteIndex] >>> bitOffset)
                    | ((control[byteIndex + 1] << (64 - bitOffset)) & (-((long) bitOffset) >> 63));
            long c = groupData ^ (positive7Bit * 72340172838076673L);
            long findPatternMask = ((c - 72340172838076673L) & (~c)) & (-9187201950435737472L);
            while (true) {
                int index;
                if (findPatternMask != 0) {
                    int bitIndex = Long.numberOfTrailingZeros(findPatternMask);
                    index = (probeIndex + (bitIndex >> 3)) & capacity;
                    if (this.keys[index] != key) {
                        findPatternMask &= findPatternMask - 1;
                        continue;
                    }
                } else {
                    // Reaching a group with an empty byte means the key is absent, so a slot is
                    // picked for a new entry.
                    if ((groupData & ((~groupData) << 6) & (-9187201950435737472L)) == 0) {
                        i += 8;
                        probeIndex = (probeIndex + i) & capacity;
                        break;
                    }
                    int insertIndex = findInsertSlot(hashHigh);
                    // Growth is needed only when growthLeft is exhausted and the chosen byte is
                    // not a deleted one, because refilling a deleted byte does not use up growth.
                    if (this.growthLeft == 0 && ((this.control[insertIndex >> 3] >> ((insertIndex & 7) << 3)) & 255) != 254) {
                        // unsigned comparison: rehash in place only while deleted slots make up enough of the table
                        if (this.capacity <= 8
                                || Long.compare((((long) this.size) << 5) ^ 0x8000000000000000L,
                                        (this.capacity * 25L) ^ 0x8000000000000000L) > 0) {
                            // Taken when capacity <= 8 or size * 32 > capacity * 25: with capacity
                            // 63, size 50 gives 1600 > 1575 and grows, while size 40 gives 1280
                            // and rehashes in place instead.
                            int next = SlotConstants.nextCapacity(this.capacity);
                            long[] previousControl = this.control;
                            long[] previousKeys = this.keys;
                            Object[] previousValues = this.values;
                            int previousCapacity = this.capacity;
                            // allocateSlots already subtracts the current size from growthLeft, so
                            // the reinsert loop below leaves growthLeft unchanged.
                            allocateSlots(next);
                            long[] newControl = this.control;
                            long[] newKeys = this.keys;
                            Object[] newValues = this.values;
                            int newCapacity = this.capacity;
                            int oldIndex = 0;
                            while (oldIndex < previousCapacity) {
                                long ctrl = (previousControl[oldIndex >> 3] >> ((oldIndex & 7) << 3)) & 255;
                                // Only bytes below 128, the live entries, are copied; deleted
                                // bytes are dropped here.
                                if (ctrl < 128) {
                                    long k = previousKeys[oldIndex];
                                    int movedKeyHash = Long.hashCode(k);
                                    int movedScrambled = (movedKeyHash ^ (movedKeyHash >>> 16)) * -862048943;
                                    int hash = movedScrambled ^ (movedScrambled >>> 16);
                                    int target = findInsertSlot(hash >>> 7);
                                    int movedGroup = target >> 3;
                                    int movedShift = (target & 7) << 3;
                                    // Writes the moved entry's tag into its slot and into the
                                    // mirrored long, just as remove does.
                                    newControl[(((target - 7) & newCapacity) + (newCapacity & 7)) >> 3] =
                                            newControl[movedGroup] =
                                                    (newControl[movedGroup] & ~(255L << movedShift))
                                                            | (((long) (hash & 127)) << movedShift);
                                    newKeys[target] = k;
                                    newValues[target] = previousValues[oldIndex];
                                }
                                oldIndex++;
                            }
                        } else {
                            long[] rehashControl = this.control;
                            int rehashCapacity = this.capacity;
                            long[] rehashKeys = this.keys;
                            Object[] rehashValues = this.values;
                            // n counts the longs that hold real slots, e.g. 2 for capacity 15.
                            int n = (rehashCapacity + 7) >> 3;
                            // turn deleted slots into empty ones and full slots into deleted ones
                            for (int group = 0; group < n; group++) {
                                long v = rehashControl[group] & (-9187201950435737472L);
                                rehashControl[group] = ((~v) + (v >>> 7)) & (-72340172838076674L);
                            }
                            int length = rehashControl.length;
                            int sentinelGroup = length - 2;
                            // The conversion also changed the byte at index capacity, so the top
                            // byte of the last real group, which is that index, is reset to 255.
                            rehashControl[sentinelGroup] = (rehashControl[sentinelGroup] & 72057594037927935L) | 0xff00000000000000L;
                            // The trailing long has to mirror group 0 again before any
                            // findInsertSlot call reads past the end.
                            rehashControl[length - 1] = rehashControl[0];
                            int slot = 0;
                            while (slot != rehashCapacity) {
                                int slotGroup = slot >> 3;
                                long slotGroupBits = rehashControl[slotGroup];
                                int slotShift = (slot & 7) << 3;
                                long ctrl2 = (slotGroupBits >> slotShift) & 255;
                                // After the conversion, 254 marks an entry that was live and has
                                // not been placed yet.
                                if (ctrl2 != 128 && ctrl2 == 254) {
                                    int movedKeyHash = Long.hashCode(rehashKeys[slot]);
                                    int movedScrambled = (movedKeyHash ^ (movedKeyHash >>> 16)) * -862048943;
                                    int hash4 = movedScrambled ^ (movedScrambled >>> 16);
                                    int movedHigh = hash4 >>> 7;
                                    int slotIndex = findInsertSlot(movedHigh);
                                    int probeStart = movedHigh & rehashCapacity;
                                    // The entry stays where it is when its slot and the chosen
                                    // target lie in the same probe group: with capacity 15,
                                    // probeStart 4, slot 6 and target 9, both distances divided by
                                    // 8 give 0.
                                    if (((slotIndex - probeStart) & rehashCapacity) / 8 == ((slot - probeStart) & rehashCapacity) / 8) {
                                        rehashControl[slotGroup] = (rehashControl[slotGroup] & ~(255L << slotShift))
                                                | (((long) (hash4 & 127)) << slotShift);
                                        // The trailing long is refreshed after every control
                                        // change, so later reads past the end agree with group 0.
                                        rehashControl[rehashControl.length - 1] = (rehashControl[0] & 72057594037927935L) | 0x8000000000000000L;
                                        slot++;
                                        continue;
                                    }
                                    int targetGroup = slotIndex >> 3;
                                    long targetBits = rehashControl[targetGroup];
                                    int targetShift = (slotIndex & 7) << 3;
                                    // A target that is empty (128) takes the entry, and the old
                                    // slot becomes empty.
                                    if (((targetBits >> targetShift) & 255) == 128) {
                                        rehashControl[targetGroup] = (targetBits & ~(255L << targetShift))
                                                | (((long) (hash4 & 127)) << targetShift);
                                        rehashControl[slotGroup] = (rehashControl[slotGroup] & ~(255L << slotShift)) | (128L << slotShift);
                                        rehashKeys[slotIndex] = rehashKeys[slot];
                                        rehashKeys[slot] = 0;
                                        rehashValues[slotIndex] = rehashValues[slot];
                                        rehashValues[slot] = null;
                                    } else {
                                        rehashControl[targetGroup] = (targetBits & ~(255L << targetShift))
                                                | (((long) (hash4 & 127)) << targetShift);
                                        long k3 = rehashKeys[slotIndex];
                                        rehashKeys[slotIndex] = rehashKeys[slot];
                                        rehashKeys[slot] = k3;
                                        Object obj = rehashValues[slotIndex];
                                        rehashValues[slotIndex] = rehashValues[slot];
                                        rehashValues[slot] = obj;
                                        // revisit this slot, it now holds the swapped entry
                                        slot--;
                                    }
                                    rehashControl[rehashControl.length - 1] = (rehashControl[0] & 72057594037927935L) | 0x8000000000000000L;
                                    slot++;
                                    continue;
                                }
                                slot++;
                            }
                            // Deleted bytes became empty, so growthLeft is computed again from the
                            // capacity and the size.
                            this.growthLeft = SlotConstants.growthLeftFor(this.capacity) - this.size;
                        }
                        // The table was changed, so the slot chosen earlier no longer applies.
                        insertIndex = findInsertSlot(hashHigh);
                    }
                    this.size++;
                    int previousGrowth = this.growthLeft;
                    long[] targetControl = this.control;
                    int insertGroup = insertIndex >> 3;
                    long insertGroupBits = targetControl[insertGroup];
                    int insertShift = (insertIndex & 7) << 3;
                    // growthLeft falls by 1 only when the chosen byte was empty (128).
                    this.growthLeft = previousGrowth - (((insertGroupBits >> insertShift) & 255) != 128 ? 0 : 1);
                    int currentCapacity = this.capacity;
                    targetControl[(((insertIndex - 7) & currentCapacity) + (currentCapacity & 7)) >> 3] =
                            targetControl[insertGroup] =
                                    (insertGroupBits & ~(255L << insertShift)) | (positive7Bit << insertShift);
                    // A new slot is encoded as ~insertIndex, which is always negative, while a
                    // found key leaves index at 0 or more: insertIndex 5 becomes -6 and is decoded
                    // back to 5 below.
                    index = -1 ^ insertIndex;
                }
                int slot;
                if (index < 0) {
                    slot = -1 ^ index;
                } else {
                    slot = index;
                }
                // For an existing key the key is written again unchanged and the value is
                // replaced; the old value is not returned.
                this.keys[slot] = key;
                this.values[slot] = value;
                return;
            }
        }
    }
}
