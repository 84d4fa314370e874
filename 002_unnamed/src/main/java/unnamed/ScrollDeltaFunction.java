/*
 * Draws a filled strip of height insetPx across the full width at the top and bottom edges of a
 * scroll area. Each strip appears only while the axis reports that direction as enabled. reversed
 * swaps which axis check controls which edge.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class ScrollDeltaFunction implements Function1 {
    public final Emitter2 axis;
    public final long disabledContentColor;
    public final float insetPx;
    public final boolean reversed;

    public ScrollDeltaFunction(float insetPx, boolean reversed, Emitter2 axis, long color) {
        this.insetPx = insetPx;
        this.reversed = reversed;
        this.axis = axis;
        this.disabledContentColor = color;
    }

    @Override
    public final Object invoke(Object obj) {
        DrawScope2 withInset = (DrawScope2) obj;
        DrawScope receiver = withInset.drawScope;
        withInset.prepare();
        // The packed size holds the width in its upper 32 bits and the height in its lower 32
        // bits, both as float bits.
        long roundUp = receiver.getSize() >> 32;
        float width = Float.intBitsToFloat((int) roundUp);
        long rawBits = Float.floatToRawIntBits(width);
        // Full width, inset height packed as a size.
        long edgeSize = (rawBits << 32) | (((long) Float.floatToRawIntBits(this.insetPx)) & 4294967295L);
        // The top strip follows the start direction, or the end direction when reversed.
        boolean visible = this.reversed ? this.axis.isEndEnabled() : this.axis.isStartEnabled();
        long j = this.disabledContentColor;
        if (visible) {
            // The top strip sits at offset 0L, the top-left corner.
            DrawScope.drawRoundRect$default(withInset, j, 0L, edgeSize, null, 122);
        }
        boolean endVisible = this.reversed ? this.axis.isStartEnabled() : this.axis.isEndEnabled();
        // The bottom strip's offset packs x as 0 and y as height minus insetPx. For example, a
        // height of 100 with an inset of 8 puts the strip at y 92, so it reaches exactly to the
        // bottom edge.
        float height = Float.intBitsToFloat((int) (receiver.getSize() & 4294967295L));
        float pt = height - this.insetPx;
        long j2 = Float.floatToRawIntBits(pt) & 4294967295L;
        if (endVisible) {
            DrawScope.drawRoundRect$default(withInset, j, j2, edgeSize, null, 120);
        }
        return Unit.INSTANCE;
    }
}
