/*
 * Holds the collection state for performance and crashlytics along with a session sampling rate,
 * and gives it value equality, hashing and text form.
 */
package unnamed;

import com.google.firebase.sessions.DataCollectionState;

public final class DataCollectionStatus {

    public final DataCollectionState crashlytics;
    public final DataCollectionState performance;
    public final double sessionSamplingRate;

    /**
     * The first state goes to performance and the second to crashlytics, which is the reverse of
     * the field order above.
     */
    public DataCollectionStatus(DataCollectionState performance, DataCollectionState crashlytics, double sessionSamplingRate) {
        this.performance = performance;
        this.crashlytics = crashlytics;
        this.sessionSamplingRate = sessionSamplingRate;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DataCollectionStatus)) {
            return false;
        }
        DataCollectionStatus dataCollectionStatus = (DataCollectionStatus) obj;
        // States compare by reference; Double.compare makes NaN equal NaN and 0.0 differ from
        // -0.0, matching Double.hashCode below.
        if (this.performance != dataCollectionStatus.performance || this.crashlytics != dataCollectionStatus.crashlytics || Double.compare(this.sessionSamplingRate, dataCollectionStatus.sessionSamplingRate) != 0) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Same result as (performance * 31 + crashlytics) * 31 + rate hash, so equal objects
        // always hash alike.
        return Double.hashCode(this.sessionSamplingRate) + ((this.crashlytics.hashCode() + (this.performance.hashCode() * 31)) * 31);
    }

    @Override
    public final String toString() {
        return "DataCollectionStatus(performance=" + this.performance + ", crashlytics=" + this.crashlytics + ", sessionSamplingRate=" + this.sessionSamplingRate + ')';
    }
}
