/*
 * Captures a Crashlytics session coordinator, an event, its metadata and a `fromCrash` flag. When
 * `run` executes, all four are passed to a static `SessionReportingCoordinator` method, so the
 * persistence step can be handed to an executor and done later.
 */
package unnamed;

import com.google.firebase.crashlytics.internal.common.SessionReportingCoordinator;
import com.google.firebase.crashlytics.internal.metadata.EventMetadata;
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport;

public final class PersistEventTask implements Runnable {
  public final SessionReportingCoordinator coordinator;
  public final CrashlyticsReport.Session.Event event;
  public final EventMetadata metadata;
  public final boolean fromCrash;

  public PersistEventTask(
      final SessionReportingCoordinator coordinator,
      final CrashlyticsReport.Session.Event event,
      final EventMetadata metadata,
      final boolean fromCrash) {
    this.coordinator = coordinator;
    this.event = event;
    this.metadata = metadata;
    this.fromCrash = fromCrash;
  }

  @Override
  public final void run() {
    // All fields are final, so the call receives exactly the values given to the constructor.
    SessionReportingCoordinator.驐(coordinator, event, metadata, fromCrash);
  }
}
