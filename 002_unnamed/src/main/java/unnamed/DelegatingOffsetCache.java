/*
 * Memoises the most recent result of OffsetDelegate.calculate. When the start offset, end offset
 * and pane size all match the previous call, the stored long is returned without calling the
 * delegate. Otherwise the delegate runs and the three keys and the result are all replaced.
 */
package unnamed;

public final class DelegatingOffsetCache implements LongCombiner {
    public final OffsetDelegate delegate;
    public CachedOffset lastStartOffset;
    public Density3 lastPaneSize;
    public CachedOffset lastEndOffset;
    public CachedResult offsetCache;

    public DelegatingOffsetCache(OffsetDelegate offsetDelegate) {
        this.delegate = offsetDelegate;
    }

    @Override
    public final long apply(long startOffset, long endOffset, IntRect pane, Density3 paneSize) {
        CachedResult offsetCache = this.offsetCache;
        if (offsetCache != null) {
            CachedOffset cachedOffset = this.lastStartOffset;
            // paneSize is compared by reference, so an equal but distinct Density3 misses the
            // cache. The pane argument is not part of the key, so a call that differs only in pane
            // returns the earlier result.
            if (cachedOffset != null && CachedOffset.areEqual(cachedOffset.value, startOffset) && this.lastPaneSize == paneSize) {
                CachedOffset cachedOffset2 = this.lastEndOffset;
                if (cachedOffset2 != null && CachedOffset.areEqual(cachedOffset2.value, endOffset)) {
                    return offsetCache.value;
                }
            }
        }
        // The three keys and the result are all written after the delegate returns, so if
        // calculate throws, the previous entry stays in place.
        long result = this.delegate.calculate(startOffset, endOffset, pane, paneSize);
        this.lastStartOffset = new CachedOffset(startOffset);
        this.lastPaneSize = paneSize;
        this.lastEndOffset = new CachedOffset(endOffset);
        this.offsetCache = new CachedResult(result);
        return result;
    }
}
