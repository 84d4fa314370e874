/*
 * Keeps the suspended state of SizeHistoryUpdateWorker.Companion.scheduleHistoryUpdate: context
 * and workManager are slots for values it needs across suspension, and invokeSuspend re-enters
 * that function with this object so it resumes.
 */
package com.lorsaza.gphone.acc.group;

import androidx.work.impl.WorkManagerImpl;

import com.lorsaza.gphone.acc.main.CoreApp;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;


@DebugMetadata(c = "com.lorsaza.gphone.acc.group.SizeHistoryUpdateWorker$Companion", f = "SizeHistoryUpdateWorker.kt", l = {222}, m = "_SchedulePeriodicUpdate")
public final class SchedulePeriodicUpdateContinuation extends ContinuationImpl {
    public CoreApp context;
    public Object result;
    public int label;
    public WorkManagerImpl workManager;

    public SchedulePeriodicUpdateContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The high bit of label marks this call as a resumption, not a fresh start.
        this.label |= Integer.MIN_VALUE;
        return SizeHistoryUpdateWorker.Companion.scheduleHistoryUpdate(null, this);
    }
}
