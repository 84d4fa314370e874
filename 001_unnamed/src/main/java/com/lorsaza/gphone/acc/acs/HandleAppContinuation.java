/*
 * Suspension state for BgBatchTaskerSrvc.handleApp: it carries the resumed result, the label and
 * the locals app and packageName between suspension points, and resuming it re-enters handleApp
 * with this object as its continuation.
 */
package com.lorsaza.gphone.acc.acs;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.lorsaza.gphone.acc.acs.BgBatchTaskerSrvc", f = "BgBatchTaskerSrvc.kt", l = {297, 314, 324}, m = "_HandleApp")
public final class HandleAppContinuation extends ContinuationImpl {
    public Object result;
    public final BgBatchTaskerSrvc service;
    public int label;
    public TaskRecordStore.TaskRecord app;
    public String packageName;

    public HandleAppContinuation(BgBatchTaskerSrvc srvc, ContinuationImpl continuation) {
        super(continuation);

        this.service = srvc;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        result = object;
        // The sign bit is ORed in without clearing the lower bits, so the step already stored in
        // label survives.
        label |= Integer.MIN_VALUE;
        return BgBatchTaskerSrvc.handleApp(service, 0, 0, null, this);
    }
}
