/*
 * Immutable pair of distance and velocity coefficients with value equality. equals compares with
 * Float.compare, so NaN equals NaN and 0.0f differs from -0.0f. This matches Float.hashCode, which
 * hashCode combines as 31 times the distance hash plus the velocity hash.
 */
package unnamed;

public final class FlingResult {

    public final float distanceCoefficient;
    public final float velocityCoefficient;

    public FlingResult(float distanceCoefficient, float velocityCoefficient) {
        this.distanceCoefficient = distanceCoefficient;
        this.velocityCoefficient = velocityCoefficient;
    }

    public final String toString() {
        return "FlingResult(distanceCoefficient=" + distanceCoefficient + ", velocityCoefficient=" + velocityCoefficient + ")";
    }

    public final int hashCode() {
        return (Float.hashCode(distanceCoefficient) * 31) + Float.hashCode(velocityCoefficient);
    }

    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof FlingResult)) return false;
        FlingResult other = (FlingResult) obj;
        return (Float.compare(distanceCoefficient, other.distanceCoefficient) == 0)
                && (Float.compare(velocityCoefficient, other.velocityCoefficient) == 0);
    }
}
