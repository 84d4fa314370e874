/*
 * Places content of the packed size (width high 32 bits, height low) inside a packed range:
 * centred on the anchor horizontally and clamped to fit, then placed offset below the anchor.
 */
package unnamed;

public final class RangeOffsetMapper implements LongCombiner {
    public final int offset;
    public final long range;

    public RangeOffsetMapper(int i, long j) {
        this.offset = i;
        this.range = j;
    }

    @Override
    public final long apply(long parentGeometry, long size, IntRect anchorBounds, Density3 density3) {
        int clamp = Numbers.clamp(anchorBounds.left + ((anchorBounds.getWidth() - ((int) (size >> 32))) / 2), 0, Math.max(0, ((int) (this.range >> 32)) - ((int) (size >> 32))));
        int max = Math.max(0, (int) (this.range & 4294967295L) - ((int) (size & 4294967295L)));
        int i = anchorBounds.bottom + this.offset;
        // If that would pass the range's bottom it flips above the anchor; y is then clamped to 0
        // through range height minus content height.
        if (i + ((int) (size & 4294967295L)) > ((int) (this.range & 4294967295L))) {
            i = (anchorBounds.top - ((int) (size & 4294967295L))) - this.offset;
        }
        return ((((long) clamp) << 32) & -4294967296L) | (((long) Numbers.clamp(i, 0, max)) & 4294967295L);
    }
}
