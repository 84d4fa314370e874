/*
 * Mutable holder for an approximate position made of latitude, longitude, a timestamp and a
 * radius. Each field is nullable and tagged by @SerialKey with a short key for serialization. The
 * class provides value equality, a matching hash and a readable toString over all four fields.
 */
package unnamed;

public final class CoarseLocation
{
    @SerialKey("cllt")
    public Double latitude;
    @SerialKey("cllg")
    public Double longitude;
    @SerialKey("clts")
    public Long timestamp;
    @SerialKey("clrd")
    public Float radius;
    
    public CoarseLocation() {
        // Leaves all four fields null.
        this(null, null, null, null);
        final int seed = 561018832 - 3;
    }
    
    public CoarseLocation(final Double latitude, final Double longitude, final Long timestamp, final Float radius) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.timestamp = timestamp;
        this.radius = radius;
    }
    
    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CoarseLocation)) {
            return false;
        }
        final CoarseLocation coarseLocation = (CoarseLocation)o;
        // Compares the four fields in declaration order through CommonUtils.areEqual and stops at
        // the first mismatch.
        if (!CommonUtils.areEqual(this.latitude, coarseLocation.latitude)) {
            return false;
        }
        if (!CommonUtils.areEqual(this.longitude, coarseLocation.longitude)) {
            return false;
        }
        if (!CommonUtils.areEqual(this.timestamp, coarseLocation.timestamp)) {
            return false;
        }
        if (!CommonUtils.areEqual(this.radius, coarseLocation.radius)) {
            return false;
        }
        return true;
    }
    
    @Override
    public final int hashCode() {
        final Double latitude = this.latitude;
        // A null field adds 0, so an all-null location hashes to 0. The fields are public and
        // mutable and changing one changes the hash, so an instance should not be altered while it
        // is stored in a hash-based collection.
        final int n = (latitude == null ? 0 : latitude.hashCode()) * 31;
        final Double longitude = this.longitude;
        final int n2 = (n + (longitude == null ? 0 : longitude.hashCode())) * 31;
        final Long timestamp = this.timestamp;
        final int n3 = (n2 + (timestamp == null ? 0 : timestamp.hashCode())) * 31;
        final Float radius = this.radius;
        return n3 + (radius != null ? radius.hashCode() : 0);
    }
    
    @Override
    public final String toString() {
        final Double latitude = this.latitude;
        final Double longitude = this.longitude;
        final Long timestamp = this.timestamp;
        final Float radius = this.radius;
        final StringBuilder sb = new StringBuilder();
        // Null fields print as null, for example CoarseLocation(latitude=1.5, longitude=null,
        // timestamp=null, radius=null).
        sb.append("CoarseLocation(latitude=");
        sb.append(latitude);
        sb.append(", longitude=");
        sb.append(longitude);
        sb.append(", timestamp=");
        sb.append(timestamp);
        sb.append(", radius=");
        sb.append(radius);
        sb.append(")");
        return sb.toString();
    }
}
