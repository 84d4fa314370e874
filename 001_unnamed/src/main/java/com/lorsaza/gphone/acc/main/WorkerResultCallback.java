package com.lorsaza.gphone.acc.main;

import android.app.PendingIntent;

import androidx.work.ListenableWorker;

import unnamed.Transform;
import kotlin.Unit;
import kotlinx.coroutines.CancellableContinuationImpl;

/**
 * Resumes the worker with success whatever value the cleaner reports.
 */
public final class WorkerResultCallback implements Transform {
    public final CancellableContinuationImpl continuation;

    public WorkerResultCallback(CancellableContinuationImpl cancellableContinuation) {
        continuation = cancellableContinuation;
    }

    @Override
    public final Object apply(Object result) {
        CancellableContinuationImpl cancellableContinuation = continuation;
        ListenableWorker.Result.Success success = new ListenableWorker.Result.Success();
        // The run is over, so startClear may start the next one (the service path clears the flag
        // in onDestroy).
        CacheCleaner.holder.setRunning(false);
        // The caller's pending callback is sent once, then cleared, as the service's onDestroy does.
        PendingIntent pd = AutoClearCacheSrvc.pendingCallback;
        AutoClearCacheSrvc.pendingCallback = null;
        if (pd != null) {
            try {
                pd.send();
            } catch (PendingIntent.CanceledException e) {
            }
        }
        // Resuming an already resumed continuation throws; that is ignored so repeated calls are
        // harmless.
        try {
            cancellableContinuation.resumeWith(success);
        } catch (Exception e) {
        }
        return Unit.INSTANCE;
    }
}
