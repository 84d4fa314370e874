/*
 * Task that logs one analytics event through the consentState bus of an AnalyticsClient and fills
 * missing times with defaults.
 */
package unnamed;

import android.os.Bundle;

public final class LogEventTask extends ExceptionReportingTask {
    public final Bundle params;
    public final Long timestamp;
    public final Long durationMicros;
    public final String eventName;
    public final String origin;
    public final boolean realtime;
    public final AnalyticsClient measurement;

    public LogEventTask(AnalyticsClient measurement, Long timestamp, Long durationMicros, String eventName,
                        String origin, Bundle params, boolean realtime) {
        // The measurement client is handed to the parent task along with true, and it is also kept
        // here for the bus lookup.
        super(measurement, true);
        this.timestamp = timestamp;
        this.durationMicros = durationMicros;
        this.eventName = eventName;
        this.origin = origin;
        this.params = params;
        this.realtime = realtime;
        this.measurement = measurement;
    }

    @Override
    public final void execute() {
        Long timestamp = this.timestamp;
        // A null timestamp falls back to defaultTimestamp; durationMicros falls back to
        // defaultElapsedTime in the same way.
        long epochMillis = timestamp == null ? defaultTimestamp : timestamp.longValue();

        // At 157 or above, the overload that also takes an elapsed start time is used; below that,
        // only the epoch time is passed.
        if (measurement.lastEventTime >= 157) {
            Long durationMicros = this.durationMicros;
            long startTime = durationMicros == null ? defaultElapsedTime : durationMicros.longValue();
            AnalyticsEventBus eventBus = measurement.consentState;
            Checks.checkNotNull(eventBus);
            eventBus.logEventWithElapsedTime(eventName, origin, params, true, realtime, epochMillis, startTime);
        } else {
            AnalyticsEventBus eventBus = measurement.consentState;
            Checks.checkNotNull(eventBus);
            eventBus.logEvent(eventName, origin, params, true, realtime, epochMillis);
        }
    }
}
