/*
 * Value object that groups density, layout direction, canvas and a packed long size for drawing.
 * equals and hashCode compare all four fields, and toString prints the size through SizeUtils.
 */
package unnamed;

public final class DrawParams2 {
    public Density2 density;
    public CanvasSource canvas;
    public long size;
    public Density3 layoutDirection;

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof DrawParams2)) {
            return false;
        }
        DrawParams2 other = (DrawParams2) o;
        // layoutDirection is compared by reference, and size goes through SizeUtils.equalsSize
        // instead of a plain equality check on the long.
        return AppUtils4.equalsNullable(this.density, other.density)
            && this.layoutDirection == other.layoutDirection
            && AppUtils4.equalsNullable(this.canvas, other.canvas)
            && SizeUtils.equalsSize(this.size, other.size);
    }

    @Override
    public final int hashCode() {
        // Combines the fields in the order density, direction, canvas, size, multiplying by 31
        // before each one is added.
        int hash = this.density.hashCode() * 31;
        int hash1 = (this.layoutDirection.hashCode() + hash) * 31;
        int hash2 = (this.canvas.hashCode() + hash1) * 31;
        return Long.hashCode(this.size) + hash2;
    }

    @Override
    public final String toString() {
        Density2 densityValue = this.density;
        Density3 directionValue = this.layoutDirection;
        CanvasSource canvasValue = this.canvas;
        String sizeText = SizeUtils.sizeToString(this.size);
        return "DrawParams(density=" + densityValue
            + ", layoutDirection=" + directionValue
            + ", canvas=" + canvasValue
            + ", size=" + sizeText + ")";
    }
}
