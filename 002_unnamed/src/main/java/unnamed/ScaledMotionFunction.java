/*
 * A function object that reads the position from the scope's PointerUtils and packs its x with
 * scale into one long. It then emits up to two pointer events at timestamp, gated by edgeCheck's
 * leading and trailing flags, whose roles swap with horizontal.
 */
package unnamed;

public final class ScaledMotionFunction implements hql {
    public final float scale;
    public final boolean horizontal;
    public final DispatcherHolder edgeCheck;
    public final long timestamp;

    public ScaledMotionFunction(float scale, boolean horizontal, DispatcherHolder edgeCheck, long timestamp) {
        this.scale = scale;
        this.horizontal = horizontal;
        this.edgeCheck = edgeCheck;
        this.timestamp = timestamp;
    }

    @Override
    public Object invoke(Object obj) {
        gul drawScope = (gul) obj;
        PointerUtils pointerUtils = drawScope.త;
        drawScope.鰤();

        long xBits = Float.floatToRawIntBits(Float.intBitsToFloat((int) (pointerUtils.getPosition() >> 32)));
        float fX = this.scale;
        // Puts x's float bits in the high half and scale's bits in the low half; the 0xFFFFFFFF
        // mask stops negative bits from sign-extending over x.
        long packedOffset = xBits << 32 | Float.floatToRawIntBits(fX) & 4294967295L;
        boolean z = this.horizontal;
        DispatcherHolder dispatcherHolder = this.edgeCheck;

        boolean z2 = z ? dispatcherHolder.hasLeading() : dispatcherHolder.hasTrailing();
        long j = this.timestamp;
        if (z2) {
            PointerUtils.emitPointerEvent(drawScope, j, 0L, packedOffset, null, 122);
        }

        boolean z3 = z ? dispatcherHolder.hasTrailing() : dispatcherHolder.hasLeading();
        // Subtracts scale from y and keeps only the result's bits: y 10 and scale 4 give 6.0f in
        // the low half, with zero above.
        long yOffset = Float.floatToRawIntBits(Float.intBitsToFloat((int) (pointerUtils.getPosition() & 4294967295L)) - fX) & 4294967295L;
        if (z3) {
            PointerUtils.emitPointerEvent(drawScope, j, yOffset, packedOffset, null, 120);
        }
        return dcy.鰤;
    }
}
