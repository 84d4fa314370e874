/*
 * A task with two modes chosen by constructor. Kind 0 sets one user property on the client's
 * consentState proxy, and kind 1 reads user properties into a ResultSink. value holds the property
 * value in the first mode and the sink in the second.
 */
package unnamed;

import java.util.Objects;

public final class UserPropertyTask extends ExceptionReportingTask {
    public final AnalyticsClient client;
    public final byte kind;
    public final Object value;
    public final boolean isEventCriticalUserProperty;
    public final String name;
    public final String origin;

    public UserPropertyTask(AnalyticsClient analyticsClient, String name, String origin, Object value, boolean isEventCriticalUserProperty) {
        Objects.requireNonNull(analyticsClient);
        this.client = analyticsClient;
        // client and kind are set before the parent constructor runs, so any override it calls
        // already sees the mode.
        this.kind = 0;
        super(analyticsClient, true);
        this.name = name;
        this.origin = origin;
        this.value = value;
        this.isEventCriticalUserProperty = isEventCriticalUserProperty;
    }

    @Override
    public final void execute() {
        switch (this.kind) {
            case 0:
                MeasurementProxy propertyService = this.client.consentState;
                Checks.notNull(propertyService);
                // The value is wrapped in an InterfaceAdapter and sent along with startWallTime,
                // which comes from the parent.
                propertyService.setUserProperty(this.name, this.origin, new InterfaceAdapter(this.value), this.isEventCriticalUserProperty, this.startWallTime);
                return;
            default:
                MeasurementProxy propertiesService = this.client.consentState;
                Checks.notNull(propertiesService);
                // The cast to ResultSink holds because only the second constructor sets kind 1 and
                // stores a sink in value.
                propertiesService.getUserProperties(this.name, this.origin, this.isEventCriticalUserProperty, (ResultSink) this.value);
                return;
        }
    }

    @Override
    public final void onFinally() {
        switch (this.kind) {
            // Only the reading mode acts here, sending null to its sink; the setting mode does
            // nothing.
            case 1:
                ((ResultSink) this.value).send(null);
                return;
            default:
                return;
        }
    }

    /**
     * Reading-mode constructor; the sink is stored in value for execute and onFinally.
     */
    public UserPropertyTask(AnalyticsClient analyticsClient, String name, String origin, boolean isEventCriticalUserProperty, ResultSink resultSink) {
        Objects.requireNonNull(analyticsClient);
        this.client = analyticsClient;
        this.kind = 1;
        super(analyticsClient, true);
        this.name = name;
        this.origin = origin;
        this.isEventCriticalUserProperty = isEventCriticalUserProperty;
        this.value = resultSink;
    }
}
