/*
 * Base for background workers. doWork reports a retry when the run attempt count is nonzero. It
 * then posts a WorkerTask tagged 0 on AppScope, calls the subclass's execute, and posts a
 * WorkerTask tagged 1 from finally, so the second task is posted on every path, including a failed
 * run. A Throwable from execute is logged under the worker's tag-formatted name and turned into
 * DefaultAddFactory.getDefaultAdd(). onStopped only dispatches a cancellation message naming the
 * worker and its id.
 */
package com.lorsaza.gphone.base.work;

import android.content.Context;

import androidx.work.Worker;
import androidx.work.WorkerParameters;

import java.util.HashSet;
import java.util.UUID;

import unnamed.AppScope;
import unnamed.AppUtils;
import unnamed.AppUtils2;
import unnamed.AppUtils3;
import unnamed.BaseApplication;
import unnamed.CardKt;
import unnamed.CoroutineContexts;
import unnamed.DefaultAddFactory;
import unnamed.WorkOutcome;
import unnamed.WorkerTask;

public abstract class blBaseWorker extends Worker {

    public blBaseWorker(Context context, WorkerParameters workerParams) {
        super(context, workerParams);
    }

    /**
     * Implemented by subclasses to do the work; its result is what doWork returns, and any
     * Throwable it throws is caught and logged there instead of reaching WorkManager.
     */
    public abstract WorkOutcome execute();

    @Override
    public final void onStopped() {
        WorkerParameters params = this.mWorkerParams;
        HashSet workerTags = params.mTags;
        String message = "worker " + CardKt.formatTags(getClass().getSimpleName(), workerTags) + "(#" + params.mId + ") cancelled";
        AppUtils3.dispatchZeroDelay(this.mAppContext, message);
    }

    @Override
    public final DefaultAddFactory doWork() {
        WorkerParameters params = this.mWorkerParams;
        UUID uuid = params.mId;
        HashSet workerTags = params.mTags;
        String workerName = CardKt.formatTags(getClass().getSimpleName(), workerTags);
        Integer attempt = params.mRunAttemptCount;
        // The count is 0 on the first run, so only later runs are reported; e.g. a third run has
        // count 2 and logs "2 run attempt".
        if (attempt == 0) {
            attempt = null;
        }
        if (attempt != null) {
            AppUtils3.dispatchZeroDelay(this.mAppContext, "worker " + workerName + "(#" + uuid + ") " + attempt.intValue() + " run attempt");
        }
        try {
            AppUtils2.launchCoroutineDefault(AppScope.INSTANCE, CoroutineContexts.BACKGROUND, 0, new WorkerTask(workerName, this, null, (byte) 0), 2);
            return execute();
        } catch (Throwable th) {
            BaseApplication application = BaseApplication.INSTANCE;
            AppUtils.logError2("worker " + workerName + "(#" + uuid + ") error", th);
            return DefaultAddFactory.getDefaultAdd();
        } finally {
            AppUtils2.launchCoroutineDefault(AppScope.INSTANCE, CoroutineContexts.BACKGROUND, 0, new WorkerTask(workerName, this, null, (byte) 1), 2);
        }
    }
}
