/*
 * Records the last geometry and dispatch time used for drawing. submitBatch lets a sink dispatch
 * its rect at most once per newer tick, and updateGeometry stores position, matrix and packed
 * size, reporting whether any of them changed.
 */
package unnamed;

public final class DrawState {
    public float[] matrix;
    public HashChainNode sink;
    public final ConfigHolder2 buffer;
    public long anchorId;
    public long xPos;
    public long yPos;
    public long packedDims;

    public DrawState() {
        ConfigHolder2 source = DefaultHolder2.EMPTY;
        buffer = new ConfigHolder2();
        anchorId = -1L;
        xPos = 0L;
        yPos = 0L;
    }

    public final void submitBatch(HashChainNode sink, long originY, long originX, float[] matrix, long currentTime) {
        boolean shouldDispatch;

        long lastDispatchTime = sink.lastTick;
        // Long.MIN_VALUE marks a sink that was never dispatched; the subtraction alone would
        // overflow there, since 5 - Long.MIN_VALUE wraps negative.
        if (((long) (currentTime - lastDispatchTime) > 0) || (lastDispatchTime == Long.MIN_VALUE)) {
            shouldDispatch = true;
        } else {
            shouldDispatch = false;
        }
        if (shouldDispatch) {
            sink.lastTick = currentTime;
            sink.dispatchRect(sink.rangeStart, sink.rangeEnd, originY, originX, matrix);
        }
    }

    public final boolean updateGeometry(long x, long y, float[] matrix, int packedWidth, int packedHeight) {
        boolean hasChanged;
        // y is stored in xPos and x in yPos.
        if (!CachedResult.isSame(y, xPos)) {
            xPos = y;
            hasChanged = true;
        } else {
            hasChanged = false;
        }
        if (!CachedResult.isSame(x, yPos)) {
            yPos = x;
            hasChanged = true;
        }
        // Any non-null matrix counts as a change, even the same array again.
        if (matrix != null) {
            this.matrix = matrix;
            hasChanged = true;
        }
        // Width fills the high 32 bits and height the low 32, masked so a negative height cannot
        // spill into the high half; 3 and 4 pack to 0x0000000300000004.
        long newPackedDims = ((long) packedWidth << 32) | ((long) packedHeight & 0xFFFFFFFFL);
        if (newPackedDims != packedDims) {
            packedDims = newPackedDims;
            return true;
        }
        return hasChanged;
    }
}
