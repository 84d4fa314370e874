/*
 * Works on packed 2D points, two floats held in one long with x in the high 32 bits and y in the
 * low 32, measured against an axis of ranges. A point can be clamped to a rectangle built from the
 * two Cursor3 bounds, warped by mapPoint, and then looked up by index in the axis ranges. The
 * constructor leaves startBound null, so until it is assigned, mapping returns points unchanged
 * and clamping uses Rect2.EMPTY.
 */
package unnamed;

public final class PointMapper {
    public final AppRow axis;
    /**
     * Public and null until assigned from outside. Mapping, unmapping and clamping all check it
     * before they use endBound.
     */
    public Cursor3 startBound;
    public Cursor3 endBound;

    /**
     * Creates a new axis-based point mapper.
     *
     * @param axis   axis to use for this index.
     * @param bounds anchor window to be used for this index, may be null.
     */
    public PointMapper(AppRow axis, Cursor3 bounds) {
        this.axis = axis;
        this.startBound = null;
        this.endBound = bounds;
    }

    /**
     * Maps a point with the current bounds function.
     * A reverse of mapPoint, essentially converting a warped point into the original location.
     *
     * @param point point to map.
     * @return the mapped point.
     */
    public final long unmapPoint(long point) {
        long result = point;

        if (startBound != null && startBound.isEmpty() && endBound != null
                && endBound.isEmpty()) {
            // Same guard as mapPoint with the operands swapped, so endBound measures toward
            // startBound here.
            result = endBound.distanceTo(startBound, point);
        }

        return result;
    }

    /**
     * Clamps a point to be within the bounds of this index if there is such a function.
     *
     * @param point point to clamp.
     * @return clamped point.
     */
    public final long clampPoint(long point) {
        // Falls back to Rect2.EMPTY when there is no startBound, when startBound is not empty,
        // when endBound is null, or when openStream returns null.
        Rect2 bounds = Rect2.EMPTY;

        if (startBound != null) {
            Rect2 result = null;

            if (startBound.isEmpty() && endBound != null) {
                result = endBound.openStream(startBound, true);
            }
            if (result != null) {
                bounds = result;
            }
        }

        // Each coordinate is pinned to its limits: x = 5.0 with left 0 and right 3 becomes 3.0,
        // and x = -1.0 becomes 0. The tests use < and >, so a NaN coordinate passes through
        // unchanged.
        float x = Float.intBitsToFloat((int) (point >> 32)) < bounds.left
                ? bounds.left : Float.intBitsToFloat((int) (point >> 32)) > bounds.right
                ? bounds.right : Float.intBitsToFloat((int) (point >> 32));
        float y = Float.intBitsToFloat((int) (point & 0xFFFFFFFFL)) < bounds.top
                ? bounds.top : Float.intBitsToFloat((int) (point & 0xFFFFFFFFL)) > bounds.bottom
                ? bounds.bottom : Float.intBitsToFloat((int) (point & 0xFFFFFFFFL));
        // Pack both coordinates back into a single long: x in the high bits, y in the low bits.
        return (long) Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(y) & 0xFFFFFFFFL;
    }

    /**
     * Finds the index of the point in the given range.
     *
     * @param point point to map.
     * @param clamp whether to clamp the point.
     * @return index of the point in the range.
     */
    public final int indexOfPoint(long point, boolean clamp) {
        // With clamp true, the point is clamped before it is mapped, so a point outside the bounds
        // lands on the nearest edge first.
        return this.axis
                .ranges
                .indexOfPacked(mapPoint(clamp ? clampPoint(point) : point));
    }

    /**
     * Maps a point with the current bounds function.
     *
     * @param point point to map.
     * @return the mapped point.
     */
    public final long mapPoint(long point) {
        long result = point;

        if (startBound != null && startBound.isEmpty() && endBound != null
                && endBound.isEmpty()) {
            result = startBound.distanceTo(endBound, point);
        }

        return result;
    }

    /**
     * True if point is in the range defined by the collective bounds function.
     *
     * @param point point to check.
     * @return true when point is in range.
     */
    public final boolean isPointInRange(long point) {
        long clamped = mapPoint(clampPoint(point));
        // The row is picked from the y value in the low bits. The x value in the high bits must
        // then lie within that row's lower and upper limits, both inclusive.
        int index = this.axis.ranges.indexOfFloat(Float.intBitsToFloat((int) (0xFFFFFFFFL & clamped)));
        return Float.intBitsToFloat((int) (clamped >> 32)) >= this.axis.getLower(index)
                && Float.intBitsToFloat((int) (clamped >> 32)) <= this.axis.getUpper(index);
    }
}
