/*
 * Value object pairing a time with a list of types, equal only when both fields match.
 */
package unnamed;

import java.util.List;

public final class QueryParams {
    public final long lTime;
    public final List nTypes;

    public QueryParams(long time, List types) {
        this.nTypes = types;
        this.lTime = time;
    }

    public final boolean equals(Object other) {
        if (this == other) return true;

        if (!(other instanceof QueryParams)) return false;

        QueryParams params = (QueryParams) other;
        // nTypes is compared with List.equals, so element order matters. It must be non-null
        // because equals and hashCode both dereference it.
        return this.nTypes.equals(params.nTypes) && this.lTime == params.lTime;
    }

    public final int hashCode() {
        return Long.hashCode(lTime) + (this.nTypes.hashCode() * 31);
    }

    public final String toString() {
        return "QueryParams(m_nTypes=" + this.nTypes + ", m_lTime=" + this.lTime + ")";
    }
}
