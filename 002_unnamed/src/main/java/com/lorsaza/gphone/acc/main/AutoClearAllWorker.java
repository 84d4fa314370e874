/*
 * Runs one clearing pass as a background coroutine worker. It reads four boolean flags from its
 * input data, starts a CacheClearer2 with them, and suspends on a cancellable waiter until the
 * clearer's completion handler resumes it. The keys cc, ch, ca and sn must match the ones
 * AutoClearCacheSrvc.requestClear writes when it enqueues this worker.
 */
package com.lorsaza.gphone.acc.main;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.lorsaza.gphone.base.work.blBaseCoroutineWorker;

import unnamed.CacheClearer2;
import unnamed.CancellableWaiter;
import unnamed.ContinuationUtils;
import unnamed.ResumeHandler;
import unnamed.SuspendCallback;
import unnamed.WorkData;

public final class AutoClearAllWorker extends blBaseCoroutineWorker {
    public AutoClearAllWorker(Context context,
                              WorkerParameters params) {
        super(context, params);
    }

    @Override
    public final Object runWork(SuspendCallback continuation) {
        WorkData inputData = getInputData();
        boolean clearCache =
                inputData.getBoolean("cc");
        boolean clearHistory =
                inputData.getBoolean("ch");
        boolean clearCallLog =
                inputData.getBoolean("ca");
        // The sender fills sn from isAutoClear, so this flag follows whether the clear was
        // automatic rather than a separate notification setting.
        boolean showNoty =
                inputData.getBoolean("sn");

        // The waiter is bound to the intercepted continuation so that the clearer's ResumeHandler
        // can complete this suspended call later.
        CancellableWaiter waiter = new CancellableWaiter(1, ContinuationUtils.intercepted(continuation));
        waiter.initCancellability();

        // the clearer resumes the waiter once it has finished
        new CacheClearer2(clearCache, clearHistory, clearCallLog, showNoty, false,
                new ResumeHandler(waiter, (byte) 0));

        Object result = waiter.getResult();
        return result;
    }
}
