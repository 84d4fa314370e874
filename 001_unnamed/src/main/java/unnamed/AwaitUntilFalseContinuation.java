/*
 * Resume state for the suspending AwaitUntilFalse helper: its fields keep the block, start and end
 * times and job across a suspension, and resuming re-enters the helper with this object.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.lorsaza.gphone.base.coroutines.BlCoroutinesHelperKt", f = "blCoroutinesHelper.kt", l = {159, 160}, m = "AwaitUntilFalse")
public final class AwaitUntilFalseContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public Supplier block;
    public long endTime;
    public long startTime;
    public JobHandle job;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resumed call, so the helper reads the saved fields and ignores the
        // placeholder arguments.
        this.label |= Integer.MIN_VALUE;
        return BlCoroutinesHelperKt.AwaitUntilFalse(0L, 0L, null, null, this);
    }

    public AwaitUntilFalseContinuation(Continuation continuation2) {
        super(continuation2);
    }
}
