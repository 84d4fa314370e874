/*
 * A value type wrapping a region string. Equality requires exactly the same class and null-safe
 * equal regions. The hash code is the region's own hash, and toString shows the region in single
 * quotes.
 */
package unnamed;

public final class RegionQualifier implements Qualifier {
    public final String region;

    public RegionQualifier(String region) {
        this.region = region;
    }

    public final boolean equals(Object otherObject) {
        if (this == otherObject) {
            return true;
        }
        if (otherObject == null || RegionQualifier.class != otherObject.getClass()) {
            return false;
        }

        RegionQualifier other = (RegionQualifier) otherObject;
        return CommonUtils.equalsNullSafe(region, other.region);
    }

    public final int hashCode() {
        return region.hashCode();
    }

    public final String toString() {
        return StringFormatter.format("RegionQualifier(region='", region, "')");
    }
}
