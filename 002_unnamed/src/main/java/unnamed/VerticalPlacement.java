/*
 * A vertical placement rule for a menu relative to its anchor, made of two alignment biases;
 * equality, hashing and the text form all use both.
 */
package unnamed;

public final class VerticalPlacement
        implements IndexFunction {
    public final AlignmentBias menuAlignment;
    public final AlignmentBias anchorAlignment;

    public VerticalPlacement(AlignmentBias apd2, AlignmentBias apd3) {
        this.menuAlignment = apd2;
        this.anchorAlignment = apd3;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) return true;
        if (object instanceof VerticalPlacement) {
            if (this.menuAlignment.equals(((VerticalPlacement)object).menuAlignment) && this.anchorAlignment.equals(((VerticalPlacement)object).anchorAlignment)) return true;
            return false;
        }
        return false;
    }

    public int hashCode() {
        // Combines the two bias floats with a multiplier of 31, so swapping the menu and anchor
        // biases usually changes the hash.
        return Float.hashCode(this.menuAlignment.bias) * 31 + Float.hashCode(this.anchorAlignment.bias);
    }

    public String toString() {
        return "Vertical(menuAlignment=" + this.menuAlignment + ", anchorAlignment=" + this.anchorAlignment + ')';
    }

    @Override
    public final int computeIndex(fhm anchorBounds, long l, int n) {
        return anchorBounds.闥 + this.anchorAlignment.align(0, anchorBounds.闥()) + -this.menuAlignment.align(0, n);
    }
}
