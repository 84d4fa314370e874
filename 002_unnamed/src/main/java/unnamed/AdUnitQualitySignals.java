/*
 * Immutable pair of nullable ad quality values, a prior click count and a load duration, with
 * value-based equality, hashing and a readable string form.
 */
package unnamed;

public final class AdUnitQualitySignals {
    /**
     * Each field is written under the short key in its WireName annotation rather than under its
     * Java name.
     */
    @WireName(value="pcc")
    public final Integer priorClickCount;
    @WireName(value="dload")
    public final Long loadDuration;

    public AdUnitQualitySignals(Integer num, Long l) {
        this.priorClickCount = num;
        this.loadDuration = l;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof AdUnitQualitySignals)) {
            return false;
        }
        AdUnitQualitySignals signals = (AdUnitQualitySignals)object;
        if (!AppUtils4.equalsNullable(this.priorClickCount, signals.priorClickCount)) {
            return false;
        }
        if (!AppUtils4.equalsNullable(this.loadDuration, signals.loadDuration)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        Integer num = this.priorClickCount;
        // Null fields hash as 0. For example, priorClickCount 2 and loadDuration null give 2 * 31
        // + 0 = 62.
        int n = (num != null ? num.hashCode() : 0) * 31;
        Long l = this.loadDuration;
        return n + (l != null ? l.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "AdUnitQualitySignals(priorClickCount=" + this.priorClickCount + ", loadDuration=" + this.loadDuration + ")";
    }
}
