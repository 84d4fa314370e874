/*
 * Runnable that holds one of eleven deferred actions, chosen by a byte tag set at construction,
 * along with two untyped operands. Tags 0 to 9 cover record storage, a one-way Bundle send, task
 * failure and success delivery, session-id lookup, consent-setting storage, enable-flag reporting,
 * job completion, event draining and a batch-upload callback. Any other tag sends a report list.
 * Each branch casts primary and secondary to the types it expects, so a mismatched tag and operand
 * pair fails with ClassCastException only when run is called.
 */
package unnamed;

import android.app.Service;
import android.app.job.JobParameters;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;
import com.google.android.gms.measurement.internal.zzah;
import com.google.android.gms.measurement.internal.zzt;
import com.google.android.play.core.hsdp.protocol.ReportRequest;

import java.util.ArrayList;
import java.util.Objects;

public final class TaskRunnable2 implements Runnable {
    public final byte switching_field;
    public final Object primary;
    public final Object secondary;

    /**
     * Fixed to tag 3: the callback goes into primary and sgtmEvents into secondary, and a null
     * sgtmEvents fails here instead of later in run.
     */
    public TaskRunnable2(SgtmEvents sgtmEvents, ResultListener6 gmsCallback) {
        this.switching_field = 3;
        this.primary = gmsCallback;
        Objects.requireNonNull(sgtmEvents);
        this.secondary = sgtmEvents;
    }

    /**
     * Stores the operands in argument order. The boolean argument is not used.
     */
    public TaskRunnable2(Object obj, Object obj2, byte switching_field, boolean z) {
        this.switching_field = switching_field;
        this.primary = obj;
        this.secondary = obj2;
    }

    /**
     * The operands are stored in reverse of argument order: obj becomes secondary and obj2 becomes
     * primary. Callers must match this order to what the chosen tag's branch casts.
     */
    public TaskRunnable2(Object obj, Object obj2, byte switching_field) {
        this.switching_field = switching_field;
        this.primary = obj2;
        this.secondary = obj;
    }

    @Override
    public final void run() {
        byte switching_field = this.switching_field;
        boolean z = true;

        switch (switching_field) {
            // Both branches look up the stored record by the parcel's app id and do nothing if it
            // is missing. The 驒.グ() test only decides between storeRecord and updateRecord.
            case 0: {
                UploadController config = ((ServiceContext) this.secondary).currentConfig;
                config.ensureInitialized();
                zzah propertyParcel = (zzah) this.primary;
                if (propertyParcel.驒.グ() == null) {
                    config.getClass();
                    String appId = propertyParcel.ギ;
                    // A null app id fails here instead of being passed to findRecord.
                    Preconditions.checkNotNull(appId);
                    zzt metadata = config.findRecord(appId);
                    if (metadata != null) {
                        config.storeRecord(propertyParcel, metadata);
                    }
                } else {
                    config.getClass();
                    String appId = propertyParcel.ギ;
                    Preconditions.checkNotNull(appId);
                    zzt metadata = config.findRecord(appId);
                    if (metadata != null) {
                        config.updateRecord(propertyParcel, metadata);
                    }
                }
                return;
            }
            case 1: {
                ServiceClient client = (ServiceClient) this.primary;
                Bundle bundle = (Bundle) this.secondary;
                try {
                    ConnectionManager connectionManager = client.connectionManager;
                    // A missing connection manager throws a NullPointerException. The catch below
                    // handles only RemoteException, so this escapes run.
                    if (connectionManager == null) {
                        throw null;
                    }
                    RemoteProxy proxy = (RemoteProxy) connectionManager.service;
                    if (proxy != null) {
                        RemoteBinder binder = (ServiceProxy) proxy;
                        Parcel parcel = binder.newRequestParcel();
                        // The int 1 comes before the Bundle in the parcel, and the transaction is
                        // sent one-way with code 3.
                        parcel.writeInt(1);
                        bundle.writeToParcel(parcel, 0);
                        binder.transactOneway(parcel, 3);
                    }
                } catch (RemoteException e) {
                }
                return;
            }
            case 2: {
                final ExecutorCallback callback = (ExecutorCallback) this.secondary;
                // The listener is called while holding the callback's lock, so it cannot overlap
                // other code that takes the same lock.
                synchronized (callback.lock) {
                    final TaskListener listener = (TaskListener) callback.target;
                    final Exception error = ((JsonSource) this.primary).getError();
                    // The failure path requires a non-null error.
                    Preconditions.checkNotNull(error);
                    listener.onException(error);
                }
                return;
            }
            case 3: {
                final ResultListener6 gmsCallback = (ResultListener6) this.primary;
                final SgtmEvents sgtmEvents = (SgtmEvents) this.secondary;
                final MainThreadScheduler handler = ((AnalyticsImpl) sgtmEvents.payload).handler;
                AnalyticsImpl.ensureStarted(handler);
                final AnalyticsImpl analytics = (AnalyticsImpl) handler.analytics;
                final MonitorContext monitor = analytics.monitor;
                final MonitorContext monitor2 = analytics.monitor;
                AnalyticsImpl.ensureInitialized(monitor);
                Long value;
                // Without analytics-storage consent, no session id is read, and the callback later
                // receives null.
                if (!monitor.getConsent().isGranted(ConsentType.ANALYTICS_STORAGE)) {
                    final Loggers loggers = analytics.loggers;
                    AnalyticsImpl.ensureLoggers(loggers);
                    loggers.infoLogger.info("Analytics storage consent denied; will not get session id");
                    value = null;
                } else {
                    AnalyticsImpl.ensureInitialized(monitor2);
                    analytics.clock.getClass();
                    // The stored id is used only if the monitor is not expired at the current time
                    // and the id is not 0. A stored 0 counts as having no session.
                    if (!monitor2.isExpired(System.currentTimeMillis())) {
                        AnalyticsImpl.ensureInitialized(monitor2);
                        if (monitor2.sessionIdHolder.getValue() != 0L) {
                            AnalyticsImpl.ensureInitialized(monitor2);
                            value = monitor2.sessionIdHolder.getValue();
                        } else {
                            value = null;
                        }
                    } else {
                        value = null;
                    }
                }
                // A found id goes through silentHandler. Otherwise the callback is answered
                // directly with null, and a RemoteException from it is logged, not thrown.
                if (value != null) {
                    final EventHandler silentHandler = ((AnalyticsImpl) sgtmEvents.payload).silentHandler;
                    AnalyticsImpl.ensureInitialized(silentHandler);
                    silentHandler.deliverSessionId(gmsCallback, value);
                } else {
                    try {
                        gmsCallback.onResultReceived(null);
                    } catch (RemoteException ex) {
                        final Loggers loggers = ((AnalyticsImpl) sgtmEvents.payload).loggers;
                        AnalyticsImpl.ensureLoggers(loggers);
                        loggers.errorLogger.log(ex, "getSessionId failed with exception");
                    }
                }
                return;
            }
            case 4: {
                final AnalyticsImpl analytics = (AnalyticsImpl) ((SgtmEvents) this.secondary).payload;
                final MonitorContext monitor = analytics.monitor;
                final Loggers loggers = analytics.loggers;
                AnalyticsImpl.ensureInitialized(monitor);
                monitor.refresh();
                monitor.refresh();
                // Reading the stored settings lets the precedence check compare the proposed
                // source with the source already saved.
                final ConsentSettings stored = ConsentSettings.parse(monitor.preferences().getString("dma_consent_settings", null));
                final ConsentSettings proposed = (ConsentSettings) this.primary;
                final int source = proposed.source;
                // Only a proposal whose source passes the precedence check replaces the stored
                // settings. Other proposals are logged and dropped.
                if (ConsentPrecedence.allowsUpdate(source, stored.source)) {
                    final SharedPreferences.Editor editor = monitor.preferences().edit();
                    editor.putString("dma_consent_settings", proposed.encoded);
                    // apply writes to disk in the background, so the work below can run before the
                    // write has finished.
                    editor.apply();
                    AnalyticsImpl.ensureLoggers(loggers);
                    loggers.debugLogger.log(proposed, "Setting DMA consent(FE)");
                    // If the service is available, a ConnectorTask with tag 1 is queued. Otherwise
                    // the settings are sent with fresh app metadata, but only when canSend allows
                    // it.
                    if (analytics.getConnector().isServiceAvailable()) {
                        final ServiceConnector connector = analytics.getConnector();
                        connector.refresh();
                        connector.checkInitialized();
                        connector.runOrQueue(new ConnectorTask(connector, (byte) 1));
                    } else {
                        final ServiceConnector connector = analytics.getConnector();
                        connector.refresh();
                        connector.checkInitialized();
                        if (connector.canSend()) {
                            final zzt metadata = connector.buildAppMetadata(false);
                            connector.runOrQueue(new ConsentSyncTask(connector, metadata));
                        }
                    }
                } else {
                    AnalyticsImpl.ensureLoggers(loggers);
                    loggers.precedenceLogger.log(source, "Lower precedence consent source ignored, proposed source");
                }
                return;
            }
            case 5: {
                final ExecutorCallback callback = (ExecutorCallback) this.secondary;
                // Success is delivered under the same lock as the failure path.
                synchronized (callback.lock) {
                    ((SuccessListener) callback.target).onSuccess(((JsonSource) this.primary).getResult());
                }
                return;
            }
            case 6: {
                final AppMeasurementDynamiteService service = (AppMeasurementDynamiteService) this.secondary;
                final EventHandler silentHandler = service.ギ.silentHandler;
                AnalyticsImpl.ensureInitialized(silentHandler);
                final AnalyticsImpl analytics = service.ギ;
                // A null enabled value is reported as false, the same as an explicit false.
                if (analytics.enabled == null || !analytics.enabled) {
                    z = false;
                }
                silentHandler.setEnabled((ResultListener6) this.primary, z);
                return;
            }
            case 7: {
                final JobHandler jobHandler = (JobHandler) this.primary;
                final JobParameters jobParameters = (JobParameters) this.secondary;
                final int length = String.valueOf(jobParameters.getJobId()).length();
                new StringBuilder(length + 76);
                ((JobCallback) (Service) jobHandler.service).completeJob(jobParameters);
                return;
            }
            case 8: {
                final UploadController controller = (UploadController) this.primary;
                final String s = (String) this.secondary;
                final ConfigStore configStore = controller.configStore;
                configStore.refresh();
                // Apps in any mode other than SGTM_CLIENT are skipped entirely.
                if (configStore.getConfig(s).mode == UploadMode.SGTM_CLIENT) {
                    controller.getLogger().debugLogger.log(s, "[sgtm] bundling and queuing sgtm events on retrieving. appId");
                    final int count = controller.getDatabase().countPending(s, EventTypes.SGTM_EVENTS);
                    // Drains at most the counted number of pending events and stops at the first
                    // false. For example, with a count of 3, if the second call returns false,
                    // only two calls are made. An upload is still scheduled at the current time.
                    for (int j = 0; j < count; ++j) {
                        if (!controller.drainOne(0L, s)) {
                            break;
                        }
                    }
                    controller.getClock().getClass();
                    controller.scheduleUpload(System.currentTimeMillis(), s);
                }
                return;
            }
            case 9: {
                final RemoteEventCallback callback = (RemoteEventCallback) this.secondary;
                try {
                    // A RemoteException from the callback is logged. Any other exception
                    // propagates.
                    callback.onEvent();
                } catch (RemoteException ex3) {
                    final AnalyticsImpl analytics = ((AppMeasurementDynamiteService) this.primary).ギ;
                    Preconditions.checkNotNull(analytics);
                    final Loggers loggers = analytics.loggers;
                    AnalyticsImpl.ensureLoggers(loggers);
                    loggers.uploadLogger.log(ex3, "Failed to call IDynamiteUploadBatchesCallback");
                }
                return;
            }
            default: {
                final ReportClient reportClient = (ReportClient) this.primary;
                final ArrayList list = (ArrayList) this.secondary;
                try {
                    final ReportService reportService = (ReportService) reportClient.connectionManager.service;
                    // With no bound service, nothing is sent and nothing is marked as sent.
                    if (reportService != null) {
                        final Context context = reportClient.context;
                        final String packageName = context.getPackageName();
                        final ArrayList<ReportRequest> list2 = new ArrayList<>();
                        // Every request in the batch gets the same timestamp, taken once before
                        // the loop.
                        final long currentTimeMillis3 = System.currentTimeMillis();
                        final int size = list.size();
                        for (int k = 0; k < size; k++) {
                            final ReportItem reportItem = (ReportItem) list.get(k);
                            list2.add(new ReportRequest(currentTimeMillis3, reportItem.name, reportItem.value, reportItem.source));
                        }
                        final RemoteBinder binder = (ReportServiceProxy) reportService;
                        final Parcel parcel = binder.newRequestParcel();
                        parcel.writeString(packageName);
                        parcel.writeTypedList(list2);
                        // markSent runs only after the one-way transaction with code 5 returns
                        // normally. A RemoteException skips straight to the empty catch, so failed
                        // items stay unmarked.
                        binder.transactOneway(parcel, 5);
                        DialogHelpers.markSent(context, list);
                    }
                } catch (RemoteException ex4) {
                }
                return;
            }
        }
    }
}
