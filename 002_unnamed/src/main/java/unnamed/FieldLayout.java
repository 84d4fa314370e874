/*
 * Builds a compact table of entries over options drawn from two WorkTagger sources and replays it
 * to a visitor. The constructor walks the combined indexes and folds an option into an earlier
 * equal entry when its mask adds no new bits. A non-repeated option replaces the stored index,
 * while a repeated one adds a bit for its index. onEvent then resolves each entry to a value from
 * the first or second tagger, or hands repeated entries to LazyOptionValue. getFieldInfo maps a
 * combined index onto first, then second.
 */
package unnamed;

import java.util.Set;

public final class FieldLayout extends Listener3 {
    public final WorkTagger first;
    public final WorkTagger second;
    public final int[] indexMap;
    /**
     * Number of used slots in indexMap; getPriority reports it, and onEvent visits only these
     * slots.
     */
    public final int count;

    public FieldLayout(WorkTagger firstTagger, WorkTagger secondTagger) {
        boolean fits;
        this.first = firstTagger;
        this.second = secondTagger;
        int size = secondTagger.count();
        // Allows at most 28 indexes: the largest, 27, sets bit 27 + 4 = 31, the top bit of an int
        // entry, so one more index would overflow it.
        if (size <= 28) {
            fits = true;
        } else {
            fits = false;
        }
        if (fits) {
            this.indexMap = new int[size];
            long seenMask = 0;
            int entryCount = 0;
            for (int index = 0; index < size; index++) {
                AnnotationOption option = getFieldInfo(index);
                long combinedMask = option.mask | seenMask;
                merged:
                {
                    // An earlier equal entry is searched for only when the mask adds no new bits;
                    // otherwise the index always opens a new slot. For example, masks 1 then 1 on
                    // equal non-repeated options leave one slot holding index 1.
                    if (combinedMask == seenMask) {
                        int slot = 0;
                        int found;
                        while (true) {
                            found = -1;
                            if (slot >= entryCount) {
                                break;
                            } else if (!option.equals(getFieldInfo(this.indexMap[slot] & 31))) {
                                slot++;
                            } else {
                                found = slot;
                                break;
                            }
                        }
                        if (found != -1) {
                            int[] iArr = this.indexMap;
                            int existing = iArr[found];
                            int entry;
                            // repeated options collect their indexes as bits above the low five index bits
                            if (option.repeated) {
                                entry = existing | (1 << (index + 4));
                            } else {
                                entry = index;
                            }
                            iArr[found] = entry;
                            seenMask = combinedMask;
                            break merged;
                        }
                    }
                    int[] iArr2 = this.indexMap;
                    iArr2[entryCount] = index;
                    entryCount++;
                }
                seenMask = combinedMask;
            }
            this.count = entryCount;
            return;
        }
        Logger3.reportError("metadata size too large");
        throw null;
    }

    @Override
    public final void onEvent(OptionVisitor visitor, VisitContext context) {
        for (int slot = 0; slot < this.count; slot++) {
            int entry = this.indexMap[slot];
            AnnotationOption option = getFieldInfo(entry & 31);
            if (!option.repeated) {
                Object obj;
                WorkTagger tagger = this.first;
                int firstCount = tagger.count();
                // Here the entry is taken as a whole index: values at or past first's count
                // address second, offset by that count.
                if (entry >= firstCount) {
                    tagger = this.second;
                    entry -= firstCount;
                }
                obj = tagger.valueAt(entry);
                visitor.visitValue(option, option.valueType.cast(obj), context);
            } else {
                visitor.visitRepeated(option, new LazyOptionValue(this, option, entry), context);
            }
        }
    }

    @Override
    public final Set getSupportedKeys() {
        return new IndexedSetView(this, (byte) 2);
    }

    public final AnnotationOption getFieldInfo(int index) {
        WorkTagger tagger = this.first;
        int firstCount = tagger.count();
        if (index >= firstCount) {
            return this.second.optionAt(index - firstCount);
        }
        return tagger.optionAt(index);
    }

    @Override
    public final int getPriority() {
        return this.count;
    }
}
