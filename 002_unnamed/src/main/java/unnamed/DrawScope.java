/*
 * Defines the drawing surface that shapes, images, paths and lines are painted onto, plus static
 * helpers that fill in default arguments before delegating to the abstract draw methods. Sizes,
 * offsets and centers are passed as longs that each pack two floats. Size and center are always
 * read fresh from the draw context, so defaults follow the current size. drawPoints goes past the
 * interface and draws straight on the CanvasDrawer canvas of a DelegatingDrawScope.
 */
package unnamed;

public interface DrawScope extends DensityScope {
    AppStorage getLayoutDirection();

    void drawArc(long j, float f, float f2, long j2, long j3, PaintStyle paintStyle);

    void drawCircle(long j, float f, long j2, PaintStyle paintStyle);

    void drawImage(PointerHandler imageBitmap, long j, long j2, long j3, float f, PaintStyle paintStyle);

    void drawImageRect(PointerHandler imageBitmap, long j, long j2, float f, PaintStyle paintStyle);

    void drawLines(points pointsR, long j, long j2, long j3, float f, BlendColorFilter blendColorFilter, int i);

    void drawPainter(PathWrapper painterWrapperR, PointerHandler imageBitmap, float f, PaintStyle paintStyle, int i);

    void drawPath(PathWrapper pathWrapperR, long j, PaintStyle paintStyle);

    void drawRoundRectFill(long j, long j2, long j3, PaintStyle paintStyle, int i);

    Table getDrawContext();

    default long getSize() {
        return getDrawContext().getSize();
    }

    default long getCenter() {
        return DialogHelpers.centerOf(getDrawContext().getSize());
    }

    default void drawShape(OutlineShape shape, long size, DrawBlock block) {
        // The block is wrapped together with this scope so the shape can draw with the current
        // layout direction.
        shape.draw(this, getLayoutDirection(), size, new DrawBlockAdapter(this, block, (byte) 22));
    }

    // The *$default helpers substitute default arguments for every bit set in the mask.
    static void drawLine$default(DrawScope drawScope, points pointsR, long j, long j2, float f, BlendColorFilter blendColorFilter, int i, int i2) {
        // Bit 16 reuses j as the fourth argument, bit 32 sets the float to 1.0f and bit 512 sets
        // the last int to 1. For example, a mask of 48 passes j twice and a float of 1.0f.
        drawScope.drawLines(pointsR, 0L, j, (i2 & 16) != 0 ? j : j2, (i2 & 32) != 0 ? 1.0f : f, blendColorFilter, (i2 & 512) != 0 ? 1 : i);
    }

    static void drawImage$default(DrawScope drawScope, PointerHandler imageBitmap, long j, long j2, long j3, PaintStyle paintStyle, int i) {
        if ((i & 2) != 0) {
            j = 0;
        }
        long j4 = j;
        // With bit 4 set, the size becomes the remaining space from the offset to the far corner:
        // a size of (100, 50) and an offset of (10, 5) give (90, 45).
        long size = (i & 4) != 0 ? subtractOffsets(drawScope.getSize(), j4) : j2;
        drawScope.drawImage(imageBitmap, j4, size, j3, 1.0f, (i & 32) != 0 ? DefaultStyle.DEFAULT : paintStyle);
    }

    // Both values pack two floats: x in the high 32 bits, y in the low 32 bits.
    static long subtractOffsets(long j, long j2) {
        // Subtraction is done per component, so (100, 50) minus (10, 5) gives x = 90 and y = 45.
        float x = Float.intBitsToFloat((int) (j >> 32)) - Float.intBitsToFloat((int) (j2 >> 32));
        float y = Float.intBitsToFloat((int) (j & 0xffffffffL)) - Float.intBitsToFloat((int) (j2 & 0xffffffffL));
        // The y bits are masked to 32 bits because a negative y would otherwise sign-extend and
        // overwrite x in the high half.
        return (long) Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(y) & 0xffffffffL;
    }

    static void drawCircle$default(DrawScope drawScope, long color, float radius, long center, PaintStyle paintStyle, int i) {
        if ((i & 4) != 0) {
            // The default center comes from getCenter, which derives it from the current
            // draw-context size.
            center = drawScope.getCenter();
        }
        drawScope.drawCircle(color, radius, center, (i & 16) != 0 ? DefaultStyle.DEFAULT : paintStyle);
    }

    static void drawImageRect$default(DrawScope drawScope, PointerHandler imageBitmap, long j, long j2, float f, PaintStyle paintStyle, int i) {
        if ((i & 2) != 0) {
            j = 0;
        }
        drawScope.drawImageRect(imageBitmap, j, (i & 4) != 0 ? subtractOffsets(drawScope.getSize(), j) : j2, (i & 8) != 0 ? 1.0f : f, (i & 16) != 0 ? DefaultStyle.DEFAULT : paintStyle);
    }

    static void drawPainter$default(DrawScope drawScope, PathWrapper painterWrapperR, PointerHandler imageBitmap, float f, PaintStyle paintStyle, int i) {
        int i3;
        int i4 = i & 4;
        float f2 = i4 != 0 ? 1.0f : f;
        PaintStyle paintStyle2 = (i & 8) != 0 ? DefaultStyle.DEFAULT : paintStyle;
        // The last argument is always 3 or 0, chosen by bit 32; this helper takes no int of its
        // own for it.
        if ((i & 32) != 0) {
            i3 = 3;
        } else {
            i3 = 0;
        }
        drawScope.drawPainter(painterWrapperR, imageBitmap, f2, paintStyle2, i3);
    }

    static void drawRoundRectFill$default(DrawScope drawScope, long j, long j2, long j3, ShapePaintStyle shapePaintStyle, int i) {
        // A default offset of 0 makes the default size the whole surface; bit 64 picks 3 for the
        // last argument, otherwise 0.
        long j4 = (i & 2) != 0 ? 0L : j2;
        drawScope.drawRoundRectFill(j, j4, (i & 4) != 0 ? subtractOffsets(drawScope.getSize(), j4) : j3, (i & 16) != 0 ? DefaultStyle.DEFAULT : shapePaintStyle, (i & 64) != 0 ? 3 : 0);
    }

    static void drawPath$default(DelegatingDrawScope drawScope, PathWrapper pathWrapperR, long j, PaintStyle paintStyle, int i) {
        // Only bit 8 has an effect here, swapping in the default style.
        drawScope.drawPath(pathWrapperR, j, (i & 8) != 0 ? DefaultStyle.DEFAULT : paintStyle);
    }

    static void drawPoints(DelegatingDrawScope drawScope, points pointsR, BlendColorFilter blendColorFilter) {
        CanvasDrawer drawer = drawScope.drawer;
        // The paint is configured with a null first argument, the default style, 1.0f and the
        // given color filter.
        drawer.drawParams.canvas.drawPoints(pointsR, drawer.configurePaint(null, DefaultStyle.DEFAULT, 1.0f, blendColorFilter, 3, 1));
    }

    void clipRect(long j, long j2, long j3, long j4);
}
