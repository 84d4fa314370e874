/*
 * Immutable value holding a pair of float offsets, with equality, hashing and text all built from
 * both fields.
 */
package unnamed;

public final class RelativeReflectiveQuadTo extends MotionTarget {

    public final float dx;

    public final float dy;

    public RelativeReflectiveQuadTo(float f, float f2) {
        super(1);
        this.dx = f;
        this.dy = f2;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RelativeReflectiveQuadTo)) {
            return false;
        }
        RelativeReflectiveQuadTo target = (RelativeReflectiveQuadTo) other;
        // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f, unlike ==.
        if (Float.compare(this.dx, target.dx) != 0) {
            return false;
        }
        return Float.compare(this.dy, target.dy) == 0;
    }

    @Override
    public final int hashCode() {
        // Equals 31 * hash(dx) + hash(dy), so swapping dx and dy usually gives a different hash.
        return Float.hashCode(this.dy) + ((Float.hashCode(this.dx) * 31) + 0);
    }

    @Override
    public final String toString() {
        return "RelativeReflectiveQuadTo(dx=" + this.dx + ", dy=" + this.dy + ')';
    }
}
