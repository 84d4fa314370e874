package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

/**
 * Suspension state for CacheSizeCalculator.computeAllSizes, keeping label, result and index across
 * suspension. On resume it stores the result, sets the sign bit of label so the state machine
 * knows it is resuming, and calls computeAllSizes again.
 */
@DebugMetadata(c = "com.lorsaza.gphone.base.pm.internal.GetPackageSizeInfoV26", f = "GetPackageSizeInfoV26.kt", l = 163, m = "_StartInThread")
public final class StartInThreadContinuation extends ContinuationImpl {
    public int index;
    public int label;
    public Object result;
    public final CacheSizeCalculator owner;

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return CacheSizeCalculator.computeAllSizes(this.owner, null, this);
    }

    public StartInThreadContinuation(CacheSizeCalculator cacheSizeCalculator, ContinuationImpl $completion) {
        this.owner = cacheSizeCalculator;
        super($completion);
    }
}
