/*
 * Runs one clearing pass as a WorkManager job with the options that AutoClearCacheSrvc.startClear
 * puts in the input data. DoWork reads the four flags and starts a CacheCleaner with a
 * WorkerResultCallback. It then suspends on a cancellable continuation until that callback resumes
 * it with success.
 */
package com.lorsaza.gphone.acc.main;

import android.content.Context;

import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import com.lorsaza.gphone.base.work.blBaseCoroutineWorker;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CancellableContinuationImpl;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class AutoClearAllWorker extends blBaseCoroutineWorker {
    public AutoClearAllWorker(Context context, WorkerParameters parameters) {
        super(context, parameters);
    }

    @Override
    public final Object DoWork(Continuation<? super ListenableWorker.Result> continuation) {
        Data inputData = getInputData();
        // Every flag defaults to false when its key is missing from the input data.
        boolean clearCache = inputData.getBoolean("cc", false);
        boolean clearHistory = inputData.getBoolean("ch", false);
        boolean clearCallLog = inputData.getBoolean("ca", false);
        boolean isAuto = inputData.getBoolean("sn", false);
        // Resume mode 1 makes the continuation cancellable. getResult returns the suspended marker
        // until the callback resumes it.
        CancellableContinuationImpl orCreateCancellableContinuation = new CancellableContinuationImpl<>(IntrinsicsKt.intercepted(continuation), 1);
        orCreateCancellableContinuation.initCancellability();
        WorkerResultCallback workerResultCallback = new WorkerResultCallback(orCreateCancellableContinuation);
        // The cleaner is not kept, so completion arrives only through the callback. cbWhenFinish
        // is always false on this path.
        new CacheCleaner(clearCache, clearHistory, clearCallLog, isAuto, false, workerResultCallback);
        return orCreateCancellableContinuation.getResult();
    }
}
