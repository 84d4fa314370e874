/*
 * Holds the suspended state of an asynchronous auto-clear scheduling call. Its fields keep the
 * force flag, context and work manager across a suspension, and each resumption re-enters
 * AutoClearWorker.AutoClearScheduler.schedule with this object.
 */
package com.lorsaza.gphone.acc.main;

import android.content.Context;

import androidx.work.impl.WorkManagerImpl;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;


@DebugMetadata(
        c = "com.lorsaza.gphone.acc.main.AutoClearWorker$Companion",
        f = "AutoClearWorker.kt",
        l = {167},
        m = "_Schedule"
)
public final class AutoClearScheduleContinuation extends ContinuationImpl {
    public Object result;
    public boolean force;
    public int resumeLabel;
    public Context appContext;
    public WorkManagerImpl workManager;

    @Override
    public final Object invokeSuspend(Object $result) {
        // Keeps the value the suspended step produced so that schedule can read it once it is
        // re-entered.
        result = $result;
        // The sign bit marks the label so that schedule can tell it is being resumed with this
        // continuation rather than called afresh.
        resumeLabel |= Integer.MIN_VALUE;
        return AutoClearWorker.AutoClearScheduler.schedule(null, false, this);
    }

    public AutoClearScheduleContinuation(Continuation completion) {
        super(completion);
    }
}
