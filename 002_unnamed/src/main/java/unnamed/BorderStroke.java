/*
 * Value type for a border whose width is fixed at 1.0, so equality, hashing and the text form all
 * depend only on the brush.
 */
package unnamed;

public final class BorderStroke {
    public final BrushHolder brush;

    public BorderStroke(BrushHolder brush) {
        this.brush = brush;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        boolean b = false;
        if (other instanceof BorderStroke) {
            BorderStroke borderStroke = (BorderStroke) other;
            // Both widths are the constant 1.0, so this reduces to brush equality.
            if (Dimension.isEqualTo(1.0f, 1.0f) && brush.equals(borderStroke.brush)) {
                b = true;
            }
        }
        return b;
    }

    @Override
    public final int hashCode() {
        // Hashes only the brush's long value and subtracts a fixed constant.
        return Long.hashCode(brush.value) - 1333788672;
    }

    @Override
    public final String toString() {
        return "BorderStroke(width=" + Dimension.toDisplayString(1.0f) + ", brush=" + brush + ")";
    }
}
