/*
 * Holds the suspended state of MyAppsDb.Companion.runMaintenance: result and label record where it
 * stopped, and invokeSuspend re-enters runMaintenance with this object so it continues from there.
 */
package com.lorsaza.gphone.acc.group;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;


@DebugMetadata(c = "com.lorsaza.gphone.acc.group.MyAppsDb$Companion", f = "MyAppsDb.kt", l = {630}, m = "_InitGroupTable")
public final class InitGroupTableContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final MyAppsDb.Companion companion;

    public InitGroupTableContinuation(MyAppsDb.Companion companion, ContinuationImpl continuation) {
        super(continuation);
        this.companion = companion;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The high bit marks the label so the re-entered call can tell it is a resumption.
        this.label |= Integer.MIN_VALUE;
        return this.companion.runMaintenance(null, this);
    }
}
