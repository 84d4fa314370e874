/*
 * Captures a Crashlytics session event, its metadata and an urgency flag. This lets the call to
 * SessionReportingCoordinator.鷙 be run later by whatever executor receives this Runnable.
 */
package unnamed;

import com.google.firebase.crashlytics.internal.common.SessionReportingCoordinator;
import com.google.firebase.crashlytics.internal.metadata.EventMetadata;
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport;

public final class SessionEventRunnable implements Runnable {
    public final SessionReportingCoordinator coordinator;
    public final CrashlyticsReport.Session.Event event;
    public final EventMetadata metadata;
    public final boolean isUrgent;

    public SessionEventRunnable(SessionReportingCoordinator coordinator, CrashlyticsReport.Session.Event event, EventMetadata metadata, boolean isUrgent) {
        this.coordinator = coordinator;
        this.event = event;
        this.metadata = metadata;
        this.isUrgent = isUrgent;
    }

    @Override
    public final void run() {
        // Passes the four captured values unchanged. The fields are final, so each run uses the
        // same arguments.
        SessionReportingCoordinator.鷙(coordinator, event, metadata, isUrgent);
    }
}
