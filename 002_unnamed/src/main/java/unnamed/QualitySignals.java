/*
 * Wraps one AppStats value, serialized under the key "app", with value equality, a matching hash
 * and a readable toString.
 */
package unnamed;

public final class QualitySignals {

    @cwr("app")
    public final AppStats appStats;

    public QualitySignals(AppStats appStats) {
        this.appStats = appStats;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof QualitySignals)) {
            return false;
        }
        QualitySignals qualitySignals = (QualitySignals) object;
        // Equality rests only on appStats, compared through the null-tolerant helper.
        return AppUtils4.equalsNullable(this.appStats, qualitySignals.appStats) && true;
    }

    @Override
    public final int hashCode() {
        return this.appStats.hashCode();
    }

    @Override
    public final String toString() {
        return "QualitySignals(appStats=" + this.appStats + ")";
    }
}
