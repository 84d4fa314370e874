/*
 * Measures the child, packs its size into one long and lays out at that size. A lookahead pass
 * keeps the measured size and stores it in currentKey and currentValue for currentCallback. The
 * main pass may swap in a size cached through loader, stores it in pendingKey and pendingValue for
 * pendingCallback, and records it in lastValue.
 */
package unnamed;

public final class CacheLoader
    extends AbstractLoader {
    public CacheLoader3 loader;
    public CacheLoader4 store;
    public CacheLoader5 stats;
    public long currentValue;
    public long pendingValue;
    public Placeable currentKey;
    public Placeable pendingKey;
    public final ActionFunction currentCallback;
    public final ActionFunction pendingCallback;
    public long lastValue;

    public CacheLoader(
        final CacheLoader3 loader,
        final CacheLoader4 store,
        final CacheLoader5 stats
    ) {
        this.loader = loader;
        this.store = store;
        this.stats = stats;

        this.currentValue = 0L;
        this.pendingValue = 0L;
        this.currentCallback = new ActionFunction(this, (byte) 1);
        this.pendingCallback = new ActionFunction(this, (byte) 2);

        // both packed halves set to Integer.MIN_VALUE
        this.lastValue = -9223372034707292160L;
    }

    /**
     * Restores the same sentinel the constructor sets, so no main-pass size counts as recorded
     * until the next load.
     */
    @Override
    public final void reset() {
        lastValue = -9223372034707292160L;
    }

    @Override
    public final MeasureResult load(
        final MeasureScope scope,
        final IntrinsicMeasurable intrinsicMeasurable,
        final long constraints
    ) {
        final Placeable placeable = intrinsicMeasurable
            .measure(constraints);
        long size;
        if (scope.isLookahead()) {
            // Width goes in the high 32 bits and the masked height in the low 32, so a negative
            // height can't sign-extend over the width; width 100 and height 50 give (100L << 32) |
            // 50, which the layout calls below split back into 100 and 50.
            size = (long) placeable.width << 32 |
                placeable.height & 0xffffffffL;
        } else {
            // otherwise the size comes from the loader
            final CacheLoader3 loader = this.loader;
            if (loader == null) {
                size = (long) placeable.width << 32 |
                    placeable.height & 0xffffffffL;
                lastValue = size;
            } else {
                size = (long) placeable.width << 32 |
                    placeable.height & 0xffffffffL;
                // The measured size goes into both the ActionFunction and the LoadFunction, and
                // the size actually used is the one held by the returned entry's PackedValue.
                final CacheValue cacheValue = loader.getOrCreate(
                    new ActionFunction(this, size),
                    null,
                    null,
                    new LoadFunction(this, size, (byte) 0)
                );
                size = ((PackedValue) cacheValue.getValue()).value;
                lastValue = ((PackedValue) cacheValue.getValue()).value;
            }
        }
        final MeasureResult result;
        if (scope.isLookahead()) {
            currentKey = placeable;
            currentValue = size;
            result = scope.layout(
                (int) (size >> 32),
                (int) (size & 0xffffffffL),
                Alignment.DEFAULT,
                currentCallback
            );
        } else {
            pendingValue = size;
            pendingKey = placeable;
            result = scope.layout(
                (int) (size >> 32),
                (int) (size & 0xffffffffL),
                Alignment.DEFAULT,
                pendingCallback
            );
        }
        return result;
    }
}
