/*
 * Holds the suspended state of a wait for usage-stats permission in AppSizeHistoryDao, keeping a
 * result, a state label and a Context between resumptions. Resuming stores the result and calls
 * checkUsageStats again with null, 0 and this object.
 */
package unnamed;

import android.content.Context;

import com.lorsaza.gphone.acc.group.AppSizeHistoryDao;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.lorsaza.gphone.acc.group.AppSizeHistoryDao", f = "AppSizeHistory.kt", l = 650, m = "_AwaitUntilUsageStatsPermissionGranted")
public final class AwaitPermissionContinuation extends ContinuationImpl {

    public Object result;
    public int label;
    public Context context;
    public final AppSizeHistoryDao this$0;

    public AwaitPermissionContinuation(AppSizeHistoryDao appSizeHistoryDao, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = appSizeHistoryDao;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Sets bit 31 while keeping the lower state bits, which the re-entered call can test.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.checkUsageStats(null, 0L, this);
    }
}
