/*
 * Cancels each pending measurement upload path: an AlarmManager broadcast to the measurement
 * receiver, a lazily created SgtmUploadTask, and a JobScheduler job whose id is derived from the
 * package name and cached. cancelUpload checks initialization, logs, and cancels all three.
 * onInitialize cancels only the alarm and the job, without the check or the task. Both read the
 * Context from the AnalyticsImpl held in configChanges.
 */
package unnamed;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.job.JobScheduler;
import android.content.Context;
import android.content.Intent;

/** Cancels scheduled measurement uploads. */
public final class AlarmUploadScheduler extends InitializableComponent {

    /**
     * Null when the alarm service is unavailable; each cancel path then skips the alarm step.
     */
    public final AlarmManager alarmManager;
    /**
     * Created on the first cancelUpload and reused on later calls.
     */
    public SgtmUploadTask uploadTask;

    /**
     * Cache for getJobId; null until the first computation.
     */
    public Integer jobId;

    public AlarmUploadScheduler(AppMeasurementService service) {
        super(service);
        alarmManager = (AlarmManager) ((AnalyticsImpl) configChanges).currentConfig.getSystemService("alarm");
    }

    /**
     * Cancels any scheduled upload alarm, task and job.
     */
    public final void cancelUpload() {
        // Fails before anything is cancelled if the component is not initialized.
        checkInitialized();
        AnalyticsImpl analyticsImpl = (AnalyticsImpl) configChanges;
        {
            LogComponent log = analyticsImpl.averageUsage;
            AnalyticsImpl.requireLoggers(log);
            log.logger.info("Unscheduling upload");
            if (alarmManager != null) {
                Context localContext2 = analyticsImpl.currentConfig;

                Intent intent = new Intent()
                        .setClassName(localContext2, "com.google.android.gms.measurement.AppMeasurementReceiver")
                        .setAction("com.google.android.gms.measurement.UPLOAD");

                int flag = PendingIntent.FLAG_IMMUTABLE;
                // Request code 0 with the same component and action rebuilds an intent that
                // matches the scheduled one, which is what AlarmManager.cancel compares.
                PendingIntent pendingIntent = PendingIntent.getBroadcast(localContext2, 0, intent, flag);

                alarmManager.cancel(pendingIntent);
            }
        }

        SgtmUploadTask upload = uploadTask;
        if (upload == null) {
            upload = new SgtmUploadTask(this, processFlag.kind, (byte) 3);
            uploadTask = upload;
        }
        upload.cancel();
        JobScheduler jobScheduler = (JobScheduler) analyticsImpl.currentConfig.getSystemService("jobscheduler");
        if (jobScheduler != null) {
            // Cancelling an id with no pending job has no effect.
            jobScheduler.cancel(getJobId());
        }
    }


    /**
     * Cancels any scheduled upload alarm and job.
     */
    @Override
    public final void onInitialize() {

        // Same alarm and job cancellation as cancelUpload, but without the initialization check,
        // the log line or the upload task.
        AnalyticsImpl analyticsImpl = ((AnalyticsImpl) configChanges);
        {
            if (alarmManager != null) {
                Context localContext2 = analyticsImpl.currentConfig;

                Intent intent = new Intent()
                        .setClassName(localContext2, "com.google.android.gms.measurement.AppMeasurementReceiver")
                        .setAction("com.google.android.gms.measurement.UPLOAD");

                int flag = PendingIntent.FLAG_IMMUTABLE;
                PendingIntent pendingIntent = PendingIntent.getBroadcast(localContext2, 0, intent, flag);

                alarmManager.cancel(pendingIntent);
            }
        }

        JobScheduler jobScheduler = (JobScheduler) analyticsImpl.currentConfig.getSystemService("jobscheduler");
        if (jobScheduler != null) {
            jobScheduler.cancel(getJobId());
        }
    }

    public final int getJobId() {
        Integer jobId = this.jobId;
        if (jobId != null) {
            return jobId;
        }

        final String appName = ((AnalyticsImpl) configChanges).currentConfig.getPackageName();

        // Example: package "p" hashes the string "measurementp"; a negative hash is used as is.
        int id = ("measurement" + appName).hashCode();

        this.jobId = id;
        return id;
    }
}
