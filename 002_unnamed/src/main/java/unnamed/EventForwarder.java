/*
 * Forwards each event to a remote ServiceEventListener. A RemoteException is caught and logged
 * through the service's analytics loggers when analytics exists; otherwise it is dropped. Other
 * exceptions still propagate to the caller.
 */
package unnamed;

import android.os.Bundle;
import android.os.RemoteException;

import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;

public final class EventForwarder implements EventCallback {
    public final AppMeasurementDynamiteService service;
    public final ServiceEventListener listener;

    public EventForwarder(AppMeasurementDynamiteService service, ServiceEventListener listener) {
        this.service = service;
        this.listener = listener;
    }

    @Override
    public final void onEvent(String name, String event, Bundle extras, long timestamp) {
        try {
            this.listener.onEvent(name, event, extras, timestamp);
        } catch (RemoteException e) {
            AnalyticsImpl analyticsImpl = this.service.analytics;
            if (analyticsImpl != null) {
                Loggers loggers = analyticsImpl.loggers;
                // Loggers are attached before their logger is used to record the exception.
                AnalyticsImpl.attachLoggers(loggers);
                loggers.logger.log(e, "Event listener threw exception");
            }
        }
    }
}
