/*
 * An index function that ignores the bounds and hands the alignment the index plus an extent taken
 * from a packed long.
 */
package unnamed;

public final class IndexAlignment implements IndexFunction {
    public final AlignmentValue alignment;

    public IndexAlignment(AlignmentValue alignment) {
        this.alignment = alignment;
    }

    @Override
    public final int computeIndex(BoundsRect rect, long j, int i) {
        // low 32 bits of the packed value
        int extent = (int) (j & 0xffffffffL);
        // For j = 0x0000000500000064 the extent is 100, and the high half, 5, is unused.
        return this.alignment.compute(i, extent);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof IndexAlignment)) {
            return false;
        }
        return this.alignment.equals(((IndexAlignment) obj).alignment);
    }

    @Override
    public final int hashCode() {
        // The hash uses only the alignment's weight.
        return Float.hashCode(this.alignment.weight);
    }

    @Override
    public final String toString() {
        return "Vertical(alignment=" + this.alignment + ')';
    }
}
