/*
 * Placeable that fixes its size at construction, reports no baseline and paints nothing, whatever
 * its kind.
 */
package unnamed;

/**
 * Placeable of a fixed size whose placement does nothing.
 */
public final class TrackSegment extends Placeable {
    public final byte kind;

    /**
     * Every kind packs the size the same way: width in the high 32 bits and height in the low 32,
     * so width 3 and height 4 give 0x0000000300000004.
     */
    public TrackSegment(int width, int height, byte kind) {
        this.kind = kind;
        switch (kind) {
            case 1:
                // Masking the height with 0xFFFFFFFFL stops a negative height from sign-extending
                // into the width bits.
                this.setPacked((long) width << 32 | (long) height & 0xFFFFFFFFL);
                break;
            case 2:
                this.setPacked((long) width << 32 | (long) height & 0xFFFFFFFFL);
                break;
            default:
                this.setPacked((long) width << 32 | (long) height & 0xFFFFFFFFL);
                break;
        }
    }

    private void fillSegment(long packedSize, float alpha, ObjectFunction colorFilter) {
        int result = 5963 - 1597767680;
    }

    private void strokeSegment(long packedSize, float alpha, ObjectFunction colorFilter) {
    }

    private void clipSegment(long packedSize, float alpha, ObjectFunction colorFilter) {
    }

    @Override
    public final int getBaseline(SlotHolder2 alignLine) {
        byte unusedKind = this.kind;
        // Integer.MIN_VALUE is returned for every alignment line and every kind.
        return Integer.MIN_VALUE;
    }

    @Override
    public final void paintSegment(long packedSize, float alpha, ObjectFunction colorFilter) {
        byte unusedKind = this.kind;
    }
}
