/*
 * Holds the suspended state of a call on a BgBatchTaskerSrvc. When resumed, it passes itself back
 * to InstanceHolder.hideTaskerWindow, together with that service and a zero argument.
 */
package unnamed;

import com.lorsaza.gphone.acc.acs.BgBatchTaskerSrvc;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.lorsaza.gphone.acc.acs.BgBatchTaskerSrvc", f = "BgBatchTaskerSrvc.kt", l = {256},
        m = "_AfterHandleApps")
public final class AfterHandleAppsContinuation extends ContinuationImpl {
    public int label;

    public Object result;

    public final BgBatchTaskerSrvc service;

    public AfterHandleAppsContinuation(BgBatchTaskerSrvc bgBatchTaskerSrvc, ContinuationImpl continuation) {
        super(continuation);
        this.service = bgBatchTaskerSrvc;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets only the sign bit of label. The lower bits, which hold the saved resume point, keep
        // their value.
        this.label |= Integer.MIN_VALUE;
        return BgBatchTaskerSrvc.InstanceHolder.hideTaskerWindow(this.service, 0, this);
    }
}
