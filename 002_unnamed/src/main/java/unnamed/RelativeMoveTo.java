/*
 * Immutable value holding a relative offset, built by passing 3 to the MotionTarget constructor.
 */
package unnamed;

public final class RelativeMoveTo extends MotionTarget
{
    public final float dx;
    public final float dy;

    public RelativeMoveTo(final float dx, final float dy) {
        super(3);
        this.dx = dx;
        this.dy = dy;
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof RelativeMoveTo)) {
            return false;
        }
        final RelativeMoveTo relativeMoveTo = (RelativeMoveTo)o;
        // Float.compare makes two NaN offsets equal but keeps 0.0f and -0.0f apart, unlike ==;
        // hashCode follows the same rule.
        return Float.compare(this.dx, relativeMoveTo.dx) == 0 && Float.compare(this.dy, relativeMoveTo.dy) == 0;
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(this.dx) * 31 + Float.hashCode(this.dy);
    }

    @Override
    public final String toString() {
        // For dx 1 and dy 2.5 this yields RelativeMoveTo(dx=1.0, dy=2.5).
        return "RelativeMoveTo(dx=" + this.dx + ", dy=" + this.dy + ")";
    }
}
