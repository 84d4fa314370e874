/*
 * Delayed runnable whose byte kind selects one of five jobs on the payload: run an
 * UploadProcessor, refresh and log ad exposures, start an sGTM client upload, restart an
 * alarm-based upload, or hand the next queued sGTM batch to its app. Any kind other than 0 to 3
 * takes the batch path.
 */
package unnamed;

import android.content.Intent;
import android.os.SystemClock;

import com.google.android.gms.measurement.internal.zznm;

import java.util.List;

public final class SgtmUploadTask extends DelayedTask {
    public final byte kind;
    public final Object payload;

    public SgtmUploadTask(Object payload, AppComponents appComponents, byte kind) {
        super(appComponents);
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final void run() {
        byte b = this.kind;
        Object payload = this.payload;
        switch (b) {
            case 0:
                ((UploadProcessor) payload).process();
                return;
            case 1: {
                ExposureListener exposureListener = (ExposureListener) payload;
                exposureListener.prepare();
                AnalyticsImpl analyticsImpl = (AnalyticsImpl) exposureListener.configChanges;
                // Calling getClass() on sessionState throws NullPointerException if the field is
                // null, so these calls act as null checks before the timing reads.
                analyticsImpl.sessionState.getClass();
                // The update and logExposures each read SystemClock.elapsedRealtime afresh, so
                // both use the same monotonic clock.
                exposureListener.update(false, false, SystemClock.elapsedRealtime());
                AdExposureTracker exposureTracker = analyticsImpl.exposureTracker;
                AnalyticsImpl.attach(exposureTracker);
                analyticsImpl.sessionState.getClass();
                exposureTracker.logExposures(SystemClock.elapsedRealtime());
                return;
            }
            case 2: {
                BaseState uploader = (SgtmClientUploader) payload;
                PreferenceManager preferenceManager = uploader.getPreferences();
                preferenceManager.startedFlag.info("[sgtm] Starting client upload from DelayedRunnable");
                SgtmEvents sgtmEvents = ((AnalyticsImpl) uploader.payload).sessionFlags;
                AnalyticsImpl.register(sgtmEvents);
                // Continues the upload on the sGTM event dispatcher by wrapping this task with tag
                // 25.
                sgtmEvents.dispatch(new DispatchRunnable5(this, (byte) 25));
                return;
            }
            case 3: {
                AlarmUploadScheduler alarmUploadScheduler = (AlarmUploadScheduler) payload;
                // Cancels the scheduled upload before starting processFlag directly.
                alarmUploadScheduler.cancelUpload();
                alarmUploadScheduler.getComponents().startedFlag.info("Starting upload from DelayedRunnable");
                alarmUploadScheduler.processFlag.start();
                return;
            }
            default: {
                MeasurementCoordinator coordinator = (MeasurementCoordinator) payload;
                coordinator.getStorage().init();

                DatabaseHelper databaseHelper = coordinator.processFlag;
                MeasurementCoordinator.createTables(databaseHelper);
                // Fetches at most one queued batch for the SGTM_CLIENT upload mode.
                List list = databaseHelper.query(null, zznm.驂(UploadMode.SGTM_CLIENT), 1);

                if (!list.isEmpty()) {
                    String str = ((QueuedBatch) list.get(0)).packageName;
                    PreferenceManager preferenceManager = coordinator.getComponents();
                    preferenceManager.startedFlag.log(str, "[sgtm] Processing next sGTM batch for app");
                    coordinator.getAnalytics().getClass();
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    // Records when the batch check ran, in elapsed-realtime milliseconds.
                    coordinator.lastCheckTime = elapsedRealtime;
                    Intent intent = new Intent();
                    // The intent is limited to the batch's own package, so only that app receives
                    // BATCHES_AVAILABLE.
                    intent.setAction("com.google.android.gms.measurement.BATCHES_AVAILABLE");
                    intent.setPackage(str);
                    MeasurementCoordinator.sendIntent(coordinator.sessionFlags.currentConfig, intent);
                }
                // Runs whether or not a batch was found.
                coordinator.complete();
                return;
            }
        }
    }
}
