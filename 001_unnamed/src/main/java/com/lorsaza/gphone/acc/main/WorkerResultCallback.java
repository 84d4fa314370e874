package com.lorsaza.gphone.acc.main;

import androidx.work.ListenableWorker;

import unnamed.CancellableContinuation2;
import unnamed.Transform;
import kotlin.Unit;

/**
 * Resumes the worker with success whatever value the cleaner reports.
 */
public final class WorkerResultCallback implements Transform {
    public final CancellableContinuation2 continuation;

    public WorkerResultCallback(CancellableContinuation2 cancellableContinuation) {
        continuation = cancellableContinuation;
    }

    @Override
    public final Object apply(Object p0) {
        CancellableContinuation2 cancellableContinuation = continuation;
        ListenableWorker.Result.Success success = new ListenableWorker.Result.Success();
        // Resuming an already resumed continuation throws; that is ignored so repeated calls are
        // harmless.
        try {
            cancellableContinuation.resume(success);
        } catch (Exception e) {
        }
        return Unit.INSTANCE;
    }
}
