/*
 * Runs one of five jobs picked by a byte fixed at construction, each casting the shared target to
 * the type that job expects. Type 0 refreshes and type 3 dispatches an upload; type 1 flushes
 * engagement and ends exposures at the current elapsed time; type 2 schedules a follow-up task;
 * any other value processes the next stored sGTM batch. Each type code must be paired with a
 * matching target, since a mismatch fails at the cast.
 */
package unnamed;

import android.content.Intent;
import android.os.SystemClock;

import com.google.android.gms.measurement.internal.zznm;

import java.util.List;

public final class SgtmTask extends BaseTask {
    public final byte taskType;
    public final Object target;

    @Override
    public final void run() {
        byte type = this.taskType;
        Object target = this.target;

        switch (type) {
            case 0:
                ((Refreshable) target).refresh();
                return;
            case 1:
                UserEngagementTracker engagementTracker = (UserEngagementTracker) target;
                engagementTracker.flush();
                AdRequestState requestState = (AdRequestState) engagementTracker.requestState;
                requestState.analytics.getClass();
                // Engagement is recorded after the flush, using elapsedRealtime, so wall-clock
                // changes do not shift it.
                engagementTracker.recordEngagement(false, false, SystemClock.elapsedRealtime());
                AdExposureTracker exposureTracker = requestState.exposureTracker;
                AdRequestState.startSession(exposureTracker);
                requestState.analytics.getClass();
                // Exposures are ended only after startSession has run on the same tracker.
                exposureTracker.endAllExposures(SystemClock.elapsedRealtime());
                return;
            case 2:
                UploadTarget uploadTarget = (UploadTarget) target;
                uploadTarget.getLogContext().logger.info("[sgtm] Starting client upload from DelayedRunnable");
                TaskOwner taskOwner = ((AdRequestState) uploadTarget.target).taskOwner;
                AdRequestState.register(taskOwner);
                // The follow-up wraps this task with code 25 and is queued only after the owner
                // has been registered.
                taskOwner.schedule(new TaskRunnable2(this, (byte) 25));
                return;
            case 3:
                ClientUploader uploader = (ClientUploader) target;
                uploader.prepare();
                LogContext context3 = uploader.getLogContext();
                context3.logger.info("Starting upload from DelayedRunnable");
                uploader.worker.dispatch();
                return;
            // Every byte outside 0 to 3 lands here, so the target must be a ClientSession.
            default:
                ClientSession session = (ClientSession) target;
                session.getClient().ensureStarted();
                BatchStore store = session.store;
                ClientSession.prepareStore(store);
                List records = store.queryBatches(null, zznm.鷒(UploadMode.SGTM_CLIENT), 1);
                // Only the first returned record is used; an empty result skips the broadcast but
                // still reaches finishBatch.
                if (!records.isEmpty()) {
                    String pkg = ((HostRecord) records.get(0)).packageName;
                    LogContext context2 = session.getLogContext();
                    context2.logger.infoWithValue(pkg, "[sgtm] Processing next sGTM batch for app");
                    session.getClock().getClass();
                    // The time is stored before the broadcast goes out, so it marks when this
                    // batch started processing.
                    session.lastBatchTime = SystemClock.elapsedRealtime();
                    Intent intent = new Intent();
                    intent.setAction("com.google.android.gms.measurement.BATCHES_AVAILABLE");
                    // Setting the package limits the broadcast to the app that owns the batch.
                    intent.setPackage(pkg);
                    ClientSession.sendBroadcast(session.config.context, intent);
                }
                session.finishBatch();
        }
    }

    public SgtmTask(Object task, TaskQueue worker, byte type) {
        super(worker);
        this.taskType = type;
        this.target = task;
    }
}
