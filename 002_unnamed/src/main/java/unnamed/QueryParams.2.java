/*
 * Value object pairing a list of types with a maximum time. Equality and hashing use both fields.
 */
package unnamed;

import java.util.List;

public final class QueryParams {
    public final List types;
    public final long maxTime;

    public QueryParams(long maxTime, List types) {
        this.types = types;
        this.maxTime = maxTime;
    }

    @Override
    public final boolean equals(Object obj) {
        // Identity short-circuits. Otherwise it needs the same class, equal type lists and the
        // same maxTime.
        if (this != obj) {
            return (obj instanceof QueryParams) && this.types.equals(((QueryParams) obj).types) && this.maxTime == ((QueryParams) obj).maxTime;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Built from the same two fields equals compares, so equal instances hash equally.
        return Long.hashCode(this.maxTime) + (this.types.hashCode() * 31 + Integer.MIN_VALUE) * 31;
    }

    @Override
    public final String toString() {
        List list = this.types;
        long maxTime = this.maxTime;
        // Prints a fixed minimum time beside the stored maximum.
        return "QueryParams(m_nTypes=" + list + ", m_lMinTime=-9223372036854775808, m_lMaxTime=" + maxTime + ")";
    }
}
