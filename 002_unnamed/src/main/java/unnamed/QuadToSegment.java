/*
 * Immutable quadratic path segment holding a control point (x1, y1) and an end point (x2, y2).
 * Equality, hashing and text output are based on all four coordinates.
 */
package unnamed;

public final class QuadToSegment extends MotionTarget {
    public final float x1;
    public final float y1;
    public final float x2;
    public final float y2;

    public QuadToSegment(float x1, float y1, float x2, float y2) {
        super(1);
        this.x1 = x1;
        this.y1 = y1;
        this.x2 = x2;
        this.y2 = y2;
    }

    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof QuadToSegment)) return false;
        else {
            // Float.compare treats NaN as equal to NaN and 0.0 as different from -0.0, which
            // matches Float.hashCode.
            if (Float.compare(this.x1, ((QuadToSegment) other).x1) != 0) return false;
            else if (Float.compare(this.y1, ((QuadToSegment) other).y1) != 0) return false;
            else if (Float.compare(this.x2, ((QuadToSegment) other).x2) != 0) return false;
            else return Float.compare(this.y2, ((QuadToSegment) other).y2) == 0;
        }
    }

    public int hashCode() {
        // x1 is hashed and scaled by 31, y1 and x2 are folded in through combineHash, and y2's
        // hash is added last without scaling.
        int result = Float.hashCode(this.x1) * 31;
        result = StringFormatter.combineHash(this.y1, result, 31);
        result = StringFormatter.combineHash(this.x2, result, 31);
        return Float.hashCode(this.y2) + result;
    }

    public String toString() {
        return TextBuilder.build("QuadTo(x1=", this.x1, ", y1=", this.y1, ", x2=").append(this.x2).append(", y2=")
                .append(this.y2).append(")").toString();
    }
}
