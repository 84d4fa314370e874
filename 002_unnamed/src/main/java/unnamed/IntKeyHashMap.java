/*
 * Open-addressing map from int keys to objects, with one control byte per slot packed eight to a
 * long in controlBytes, and keys and values in parallel arrays indexed by the same slot. A lookup
 * scrambles the key's hash, uses its high bits to pick a start slot, and uses its low seven bits
 * as a tag compared against eight control bytes at once. It keeps probing further groups until the
 * key is found or a stop test fires. equals, hashCode and toString walk the control bytes group by
 * group and read keys and values only for slots whose byte is below 128.
 */
package unnamed;

public abstract class IntKeyHashMap {
    /**
     * Number of live entries; equals compares it first and toString counts against it to place
     * commas.
     */
    public int size;
    public long[] controlBytes;
    /**
     * Applied to every probe index so slot numbers wrap within the table; keys and values need at
     * least bucketMask + 1 slots for those reads to stay in bounds.
     */
    public int bucketMask;
    public int[] keys;
    public Object[] values;

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof IntKeyHashMap)) {
            return false;
        }
        IntKeyHashMap that = (IntKeyHashMap) other;
        // Sizes must match first, because the scan below only checks that each of this map's
        // entries exists in the other; with equal sizes that is enough in both directions.
        if (that.size != this.size) {
            return false;
        }
        int[] thisKeys = this.keys;
        Object[] thisValues = this.values;
        long[] bytes = this.controlBytes;
        // Groups 0 through length - 2 are scanned; the final long of controlBytes is never read by
        // this walk.
        int lastIndex = bytes.length - 2;
        if (lastIndex >= 0) {
            int i = 0;
            while (true) {
                long group = bytes[i];
                // a control byte below 0x80 marks an occupied slot
                if ((~group << 7 & group & 0x8080808080808080L) != -9187201950435737472L) {
                    // Eight bytes for every group except the last scanned one, which gets seven:
                    // with lastIndex 1, i = 0 gives 8 - 0 and i = 1 gives 8 - 1.
                    int bitCount = 8 - ((~(i - lastIndex)) >>> 31);
                    int offset = 0;
                    while (offset < bitCount) {
                        if ((0xffL & group) < 128L) {
                            // Byte offset within group i is slot i * 8 + offset, e.g. group 2,
                            // byte 3 is slot 19.
                            int index = (i << 3) + offset;
                            int key = thisKeys[index];
                            Object value = thisValues[index];
                            if (value == null) {
                                // A null value matches only when the other map really holds the
                                // key with null, since get also returns null for an absent key.
                                if (that.get(key) != null || !that.containsKey(key)) {
                                    return false;
                                }
                            } else {
                                if (!value.equals(that.get(key))) {
                                    return false;
                                }
                            }
                        }
                        group >>= 8;
                        offset++;
                    }
                    // Only the shorter last group ends the scan here; full groups go on to the
                    // next i.
                    if (bitCount != 8) {
                        break;
                    }
                }
                if (i == lastIndex) {
                    break;
                }
                i++;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int result = 0;
        int[] thisKeys = this.keys;
        Object[] thisValues = this.values;
        long[] bytes = this.controlBytes;
        int lastIndex = bytes.length - 2;
        if (lastIndex >= 0) {
            int i = 0;
            while (true) {
                long group = bytes[i];
                if ((~group << 7 & group & 0x8080808080808080L) != -9187201950435737472L) {
                    int bitCount = 8 - ((~(i - lastIndex)) >>> 31);
                    int offset = 0;
                    while (offset < bitCount) {
                        if ((0xffL & group) < 128L) {
                            int index = (i << 3) + offset;
                            int key = thisKeys[index];
                            Object value = thisValues[index];
                            // Each entry adds key XOR value hash, and addition ignores order, so
                            // maps with the same entries hash alike whatever their slot layout; a
                            // null value contributes just the key.
                            result += Integer.hashCode(key) ^ (value != null ? value.hashCode() : 0);
                        }
                        group >>= 8;
                        offset++;
                    }
                    if (bitCount != 8) {
                        break;
                    }
                }
                if (i == lastIndex) {
                    break;
                }
                i++;
            }
        }
        return result;
    }

    @Override
    public final String toString() {
        if (this.size == 0) {
            return "{}";
        }
        StringBuilder b = new StringBuilder();
        b.append('{');
        int index = 0;
        int[] thisKeys = this.keys;
        Object[] thisValues = this.values;
        long[] bytes = this.controlBytes;
        int lastIndex = bytes.length - 2;
        if (lastIndex >= 0) {
            int i = 0;
            while (true) {
                long group = bytes[i];
                if ((~group << 7 & group & 0x8080808080808080L) != -9187201950435737472L) {
                    int bitCount = 8 - ((~(i - lastIndex)) >>> 31);
                    int offset = 0;
                    while (offset < bitCount) {
                        if ((0xffL & group) < 128L) {
                            int index2 = (i << 3) + offset;
                            int key = thisKeys[index2];
                            Object value = thisValues[index2];
                            b.append(key);
                            b.append("=");
                            // A map stored as its own value prints as (this) instead of recursing
                            // into its own toString.
                            if (value == this) {
                                value = "(this)";
                            }
                            b.append(value);
                            index++;
                            // Separators are counted against size, so two entries give {1=a, 2=b}
                            // with no trailing comma.
                            if (index < this.size) {
                                b.append(", ");
                            }
                        }
                        group >>= 8;
                        offset++;
                    }
                    if (bitCount != 8) {
                        break;
                    }
                }
                if (i == lastIndex) {
                    break;
                }
                i++;
            }
        }
        b.append('}');
        return b.toString();
    }

    public final boolean containsKey(int key) {
        int hashCode = Integer.hashCode(key);
        // The hash is folded, multiplied and folded again; h1 >>> 7 picks the start slot and the
        // low seven bits become the tag h2 matched against control bytes.
        int scrambled = (hashCode ^ hashCode >>> 16) * -862048943;
        int h1 = scrambled ^ scrambled >>> 16;
        int h2 = h1 & 127;
        int mask = this.bucketMask;
        int index = (h1 >>> 7) & mask;
        int step = 0;
        while (true) {
            long[] groups = this.controlBytes;
            int startIndex = index >> 3;
            // Bit offset of index inside its long, e.g. index 11 gives startIndex 1 and shift 24,
            // so the read covers slots 11 to 18. When the shift is 0 the mask term is zero,
            // dropping the second long, which a Java shift by 64 would otherwise OR in whole.
            int shiftIntoLong = (index & 7) << 3;
            // reads 8 control bytes starting at index
            long bytes = (groups[startIndex] >>> shiftIntoLong)
                    | ((groups[startIndex + 1] << (64 - shiftIntoLong)) & (-(long) shiftIntoLong >> 63));
            long candidates = h2 * 72340172838076673L ^ bytes;
            // Bytes equal to the tag leave a high bit set in match; each such candidate is
            // confirmed by comparing the stored key below.
            long match = (candidates - 72340172838076673L) & ~candidates & 0x8080808080808080L;
            while (true) {
                int slot;
                if (match != 0L) {
                    // The lowest set bit's position divided by 8 is the byte offset from index,
                    // wrapped by mask.
                    slot = ((Long.numberOfTrailingZeros(match) >> 3) + index) & mask;
                    if (this.keys[slot] != key) {
                        // Wrong key: clear the lowest set bit and try the next candidate in this
                        // group.
                        match &= match - 1L;
                        continue;
                    }
                } else {
                    // With no candidate left, this test decides between probing another group and
                    // stopping with slot -1, meaning absent.
                    if ((bytes & ~bytes << 6 & 0x8080808080808080L) == 0L) {
                        step += 8;
                        // The jump grows by 8 each round, so successive groups start 8, then 16,
                        // then 24 slots past the previous one, always wrapped by mask.
                        index = (index + step) & mask;
                        break;
                    }
                    slot = -1;
                }
                return slot >= 0;
            }
        }
    }

    /**
     * Same probe as containsKey, but it returns null both for a missing key and for a key mapped
     * to null; containsKey tells the two apart.
     */
    public final Object get(int key) {
        int hashCode = Integer.hashCode(key);
        int scrambled = (hashCode ^ hashCode >>> 16) * -862048943;
        int h1 = scrambled ^ scrambled >>> 16;
        int h2 = h1 & 127;
        int mask = this.bucketMask;
        int index = (h1 >>> 7) & mask;
        int step = 0;
        while (true) {
            long[] groups = this.controlBytes;
            int startIndex = index >> 3;
            int shiftIntoLong = (index & 7) << 3;
            // reads 8 control bytes starting at index
            long bytes = (groups[startIndex] >>> shiftIntoLong)
                    | ((groups[startIndex + 1] << (64 - shiftIntoLong)) & (-(long) shiftIntoLong >> 63));
            long candidates = h2 * 72340172838076673L ^ bytes;
            long match = (candidates - 72340172838076673L) & ~candidates & 0x8080808080808080L;
            while (true) {
                int slot;
                if (match != 0L) {
                    slot = ((Long.numberOfTrailingZeros(match) >> 3) + index) & mask;
                    if (this.keys[slot] != key) {
                        match &= match - 1L;
                        continue;
                    }
                } else {
                    if ((bytes & ~bytes << 6 & 0x8080808080808080L) == 0L) {
                        step += 8;
                        index = (index + step) & mask;
                        break;
                    }
                    slot = -1;
                }
                if (slot >= 0) {
                    return this.values[slot];
                }
                return null;
            }
        }
    }
}
