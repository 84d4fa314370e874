/*
 * Holds the suspended state of an asynchronous cache-checker scheduling call. The force flag,
 * context and work manager outlive the suspension in its fields, and each resumption re-enters
 * CacheCheckerWorker.CacheCheckerScheduler.INSTANCE.schedule with this object.
 */
package com.lorsaza.gphone.acc.main;

import android.content.Context;

import androidx.work.impl.WorkManagerImpl;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;


@DebugMetadata(
        c = "com.lorsaza.gphone.acc.main.CacheCheckerWorker$Companion",
        f = "CacheCheckerWorker.kt",
        l = {186},
        m = "_Schedule"
)
public final class CacheCheckerScheduleContinuation extends ContinuationImpl {
    public Object result;
    public boolean force;
    public int resumeLabel;
    public Context appContext;
    public WorkManagerImpl workManager;

    @Override
    public final Object invokeSuspend(Object $result) {
        // Keeps the delivered value so that the re-entered schedule can pick it up.
        result = $result;
        // Setting the sign bit flags the label, so schedule knows it is resuming this continuation
        // and is not starting a new call.
        resumeLabel |= Integer.MIN_VALUE;
        return CacheCheckerWorker.CacheCheckerScheduler.INSTANCE.schedule(null, false, this);
    }

    public CacheCheckerScheduleContinuation(Continuation completion) {
        super(completion);
    }
}
