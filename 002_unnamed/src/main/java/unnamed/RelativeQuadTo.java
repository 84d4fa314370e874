/*
 * Immutable value of four float offsets, passed to MotionTarget with the argument 1. equals,
 * hashCode and toString are all derived from the four fields, taken in the order dx1, dy1, dx2,
 * dy2.
 */
package unnamed;

public final class RelativeQuadTo extends MotionTarget
{
    public final float dx1;
    public final float dx2;
    public final float dy1;
    public final float dy2;
    
    public RelativeQuadTo(final float dx1, final float dy1, final float dx2, final float dy2) {
        super(1);
        this.dx1 = dx1;
        this.dy1 = dy1;
        this.dx2 = dx2;
        this.dy2 = dy2;
    }
    
    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof RelativeQuadTo)) {
            return false;
        }
        final RelativeQuadTo relativeQuadTo = (RelativeQuadTo)o;
        // Float.compare makes NaN equal to NaN and 0.0f unequal to -0.0f, which matches
        // Float.hashCode, so equal objects hash alike.
        return Float.compare(this.dx1, relativeQuadTo.dx1) == 0 && Float.compare(this.dy1, relativeQuadTo.dy1) == 0 && Float.compare(this.dx2, relativeQuadTo.dx2) == 0 && Float.compare(this.dy2, relativeQuadTo.dy2) == 0;
    }
    
    @Override
    public final int hashCode() {
        // dx1, dy1 and dx2 are folded in that order through combine with 31, and then dy2's hash
        // is added. A new field must be added both here and in equals.
        return Float.hashCode(this.dy2) + StringFormatter.combine(this.dx2, StringFormatter.combine(this.dy1, Float.hashCode(this.dx1) * 31, 31), 31);
    }
    
    @Override
    public final String toString() {
        final float dx1 = this.dx1;
        final float dy1 = this.dy1;
        final float dx2 = this.dx2;
        final float dy2 = this.dy2;
        final StringBuilder sb = new StringBuilder();
        sb.append("RelativeQuadTo(dx1=");
        sb.append(dx1);
        sb.append(", dy1=");
        sb.append(dy1);
        sb.append(", dx2=");
        sb.append(dx2);
        sb.append(", dy2=");
        sb.append(dy2);
        sb.append(")");
        return sb.toString();
    }
}
