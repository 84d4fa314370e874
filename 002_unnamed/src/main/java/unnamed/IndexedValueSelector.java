/*
 * Picks one end of a row's range and returns the source's result at that position. Both ends are
 * first clamped to a segment that is read at call time.
 */
package unnamed;

public final class IndexedValueSelector implements ValueProducer {
    public final ArgumentSource source;
    public final int index;
    public final int startIndex;
    public final AdCache adCache;
    public final Lazy2 indexSupplier;

    public IndexedValueSelector(final ArgumentSource source, final int index, final int startIndex, final AdCache adCache, final Lazy2 indexSupplier) {
        this.source = source;
        this.index = index;
        this.startIndex = startIndex;
        this.adCache = adCache;
        this.indexSupplier = indexSupplier;
    }

    @Override
    public final Object invoke() {
        ArgumentSource source = this.source;
        AppRow row = (AppRow) source.row;
        // The segment is fetched on every call, so the same selector can land in different
        // segments.
        int segment = ((Number) this.indexSupplier.getValue()).intValue();
        AdCache adCache = this.adCache;
        boolean reversed = adCache.reversed;
        boolean crossed = adCache.status() == 1;
        int index = this.index;
        long range = row.rangeAt(index);
        SegmentTable table = row.table;
        // The range packs start in the upper 32 bits and end in the lower 32 bits;
        // 0x0000000500000009 gives start 5 and end 9.
        int start = (int) (range >> 32);
        int segmentCount = table.segmentCount;
        // clamp both ends of the range to the requested segment
        if (table.segmentOf(start) != segment) {
            // A segment number at or past segmentCount clamps to the last segment.
            if (segment >= segmentCount) {
                start = row.segmentStart(segmentCount - 1);
            } else {
                start = row.segmentStart(segment);
            }
        }
        int end = (int) (range & 0xffffffffL);
        if (table.segmentOf(end) != segment) {
            if (segment >= segmentCount) {
                end = table.segmentEnd(segmentCount - 1, false);
            } else {
                end = table.segmentEnd(segment, false);
            }
        }
        int startIndex = this.startIndex;
        // When one end equals startIndex, the other end is returned.
        if (start == startIndex) {
            return source.resultAt(end);
        }
        if (end == startIndex) {
            return source.resultAt(start);
        }
        // reversed XOR crossed picks the rule. With start 5, end 9 and index 9, the reversed rule
        // (index > end) gives start, while the plain rule (index >= start) gives end.
        return source.resultAt((reversed ^ crossed ? index > end : index >= start) ? end : start);
    }
}
