/*
 * Combines two key/value collections, primary first, into one list of distinct keys and hands each
 * key to a traverser. The constructor removes duplicate keys and packs each surviving position
 * into an int: the index sits in the low five bits and, for cacheable keys, later duplicate
 * positions sit in higher bits. process() decodes these ints, and getPriority() reports the number
 * of distinct keys.
 */
package unnamed;

import java.util.Set;

public final class EntryIndex extends BaseHandler2 {
    public final CollectionArrays primary;
    public final CollectionArrays secondary;
    /**
     * Holds count packed positions; slots from count onward stay 0 and are never read.
     */
    public final int[] indexes;
    public final int count;

    public EntryIndex(CollectionArrays primary, CollectionArrays secondary) {
        this.primary = primary;
        this.secondary = secondary;
        int iSize = secondary.size();
        // The limit of 28 keeps the highest repeat bit, position 27 shifted by 4, at bit 31 of an
        // int.
        if (!(iSize <= 28)) {
            SwitchDispatcher.throwIllegal("metadata size too large");
            throw null;
        }
        this.indexes = new int[iSize];
        long seenBits = 0L;
        int position = 0;
        for (int i2 = 0; i2 < iSize; i2++) {
            TypedKey keyEntry = entryAt(i2);
            // If the key's hash bits add nothing to those already seen, it may repeat an earlier
            // key, so earlier entries are compared with equals; otherwise it is new and no search
            // is needed.
            long combinedBits = keyEntry.hashBits | seenBits;
            boolean merged = false;
            if (combinedBits == seenBits) {
                int match = -1;
                for (int i3 = 0; i3 < position; i3++) {
                    if (keyEntry.equals(entryAt(this.indexes[i3] & 31))) {
                        match = i3;
                        break;
                    }
                }
                if (match != -1) {
                    // A repeated cacheable key flags its further positions as bits above the index bits.
                    this.indexes[match] = keyEntry.cacheable ? this.indexes[match] | 1 << (i2 + 4) : i2;
                    merged = true;
                }
            }
            if (!merged) {
                this.indexes[position] = i2;
                position++;
            }
            seenBits = combinedBits;
        }
        this.count = position;
    }

    @Override
    public final void process(NodeTraverser traverser, Sink2 sink2) {
        for (int i2 = 0; i2 < this.count; i2++) {
            int i3 = this.indexes[i2];
            TypedKey keyEntry = entryAt(i3 & 31);
            // Cacheable keys pass the whole packed int, repeat bits included, to the iterator.
            // Other keys hold a plain position that indexes the primary values first and then the
            // secondary ones.
            if (keyEntry.cacheable) {
                traverser.visitAll(keyEntry, new EntryIterator(this, keyEntry, i3), sink2);
            } else {
                CollectionArrays arrays = this.primary;
                int iSize = arrays.size();
                int i4 = i3;
                if (i4 >= iSize) {
                    arrays = this.secondary;
                    i4 -= iSize;
                }
                traverser.visit(keyEntry, keyEntry.type.cast(arrays.valueAt(i4)), sink2);
            }
        }
    }

    @Override
    public final int getPriority() {
        return this.count;
    }

    public final TypedKey entryAt(int i2) {
        // For example, with a primary size of 3, position 4 reads key 1 of the secondary
        // collection.
        CollectionArrays arrays = this.primary;
        int iSize = arrays.size();
        return i2 >= iSize ? this.secondary.getKey(i2 - iSize) : arrays.getKey(i2);
    }

    @Override
    public final Set getRequiredKeys() {
        return new MapViewSet(this, (byte) 2);
    }
}
