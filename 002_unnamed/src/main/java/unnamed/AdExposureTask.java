/*
 * Records the start or end of an ad unit's exposure as a task that runs later. The constructor
 * captures the client, the ad unit id and a type byte, and execute() passes the id and the task's
 * startElapsedTime to the client's consentState reporter.
 */
package unnamed;

import java.util.Objects;

public final class AdExposureTask extends ExceptionReportingTask {
    public final byte type;
    public final String adUnitId;
    public final AnalyticsClient owner;

    public AdExposureTask(AnalyticsClient analyticsClient, String str, byte b2) {
        this.type = b2;
        switch (b2) {
            case 1:
                this.adUnitId = str;
                // The client is checked before it is stored and before super runs, so a null
                // client fails with NullPointerException at construction.
                Objects.requireNonNull(analyticsClient);
                this.owner = analyticsClient;
                break;
            default:
                this.adUnitId = str;
                Objects.requireNonNull(analyticsClient);
                this.owner = analyticsClient;
                break;
        }
        super(analyticsClient, true);
    }

    @Override
    public final void execute() {
        // Type 0 begins exposure, and every other type, including 1, ends it, so the byte given at
        // construction decides which reporter call runs.
        switch (this.type) {
            case 0:
                AdExposureReporter reporter = this.owner.consentState;
                Preconditions6.checkNotNull(reporter);
                reporter.beginAdUnitExposure(this.adUnitId, this.startElapsedTime);
                return;
            default:
                AdExposureReporter reporter2 = this.owner.consentState;
                Preconditions6.checkNotNull(reporter2);
                reporter2.endAdUnitExposure(this.adUnitId, this.startElapsedTime);
                return;
        }
    }
}
