/*
 * Holds the resume state for a suspended call to the service's finishBatch. When resumed, it
 * stores the delivered result, sets the sign bit of label, and calls finishBatch again with itself
 * as the continuation.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorsaza.gphone.acc.acs.BgBatchTaskerSrvc;

public final class BatchTaskerContinuation extends ContinuationBase {

    public final BgBatchTaskerSrvc service;

    public Object result;

    public int label;

    public BatchTaskerContinuation(BgBatchTaskerSrvc outer, ContinuationBase completion) {
        super(completion);
        this.service = outer;
    }

    @Override
    public final @Nullable Object invokeSuspend(@NonNull Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        TaskerCompanion companion = BgBatchTaskerSrvc.Companion;
        return service.finishBatch(0, this);
    }
}
