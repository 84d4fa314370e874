/*
 * Builds outlines for a shape whose behaviour depends on $kind. The size argument j packs the
 * width as float bits in its high 32 bits and the height in its low 32 bits. Kind 0 grows the
 * rectangle above and below by 30 converted through density.toPx, and kind 1 grows it left and
 * right by the same amount. Any other kind yields a plain rectangle of the given size.
 */
package unnamed;

public final class OutlineShape implements Shape {
    public final byte $kind;

    public static final OutlineShape TopEdge = new OutlineShape((byte) 0);
    public static final OutlineShape LeftEdge = new OutlineShape((byte) 1);

    public OutlineShape(byte b) {
        this.$kind = b;
    }

    @Override // unnamed.Shape
    public final Outline2 createOutline(long j, AppStorage layoutDirection, DensityScope density) {
        byte b = this.$kind;
        switch (b) {
            case 0:
                // If toPx(30) gives 60 and the size is 100 by 40, the outline spans from (0, -60)
                // to (100, 100): the same width, extended vertically on both sides.
                float trackThickness = density.toPx(30.0f);
                return new GenericOutline(new Rect2(0.0f, -trackThickness, Float.intBitsToFloat((int) (j >> 32)), Float.intBitsToFloat((int) (j & 4294967295L)) + trackThickness));
            case 1:
                float trackThickness2 = density.toPx(30.0f);
                // With the same numbers, the outline spans from (-60, 0) to (160, 40): extended
                // horizontally on both sides, with the height kept.
                return new GenericOutline(new Rect2(-trackThickness2, 0.0f, Float.intBitsToFloat((int) (j >> 32)) + trackThickness2, Float.intBitsToFloat((int) (j & 4294967295L))));
            default:
                // The rectangle starts at offset 0 and has size j exactly.
                return new GenericOutline(CornerFamilies.fromOffsetAndSize(0L, j));
        }
    }

    @Override
    public final String toString() {
        byte b = this.$kind;
        switch (b) {
            // Only kind 2 has a custom name. The two shared instances, kinds 0 and 1, use
            // Object.toString.
            case 2:
                return "RectangleShape";
            default:
                return super.toString();
        }
    }
}
