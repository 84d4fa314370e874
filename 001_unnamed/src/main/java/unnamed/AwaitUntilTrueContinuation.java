/*
 * Resumable frame for the awaitUntilTrue suspend function in PollingKt. Its public fields keep the
 * interval, timeout, owner, scope, state label and last result across a suspension, so the
 * function can continue where it stopped.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

@DebugMetadata(c = "com.lorsaza.gphone.base.coroutines.BlCoroutinesHelperKt", f = "blCoroutinesHelper.kt", l = {208, 209}, m = "AwaitUntilTrue")
public final class AwaitUntilTrueContinuation extends ContinuationImpl {
    public long intervalMillis;
    public int label;
    public LocalDefaultProvider owner;
    public Object result;
    public ValueSupplier scope;
    public long timeoutMillis;

    public AwaitUntilTrueContinuation(CoroutineContinuation continuation) {
        super(continuation);
    }

    @Override // unnamed.ContinuationFrame
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit of label is set before awaitUntilTrue is re-entered with this frame as the
        // continuation. The function can then tell a resumed frame from a new call.
        this.label |= Integer.MIN_VALUE;
        return PollingKt.awaitUntilTrue(0L, 0L, null, null, this);
    }
}
