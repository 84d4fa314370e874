/*
 * Continuation frame for the dao's suspending collectCacheStats call. It keeps the call's locals
 * across suspension points and re-enters the method with itself when resumed.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.lorsaza.gphone.acc.group.DeviceSizeHistoryDao", f = "DeviceSizeHistory.kt", l = {334, 192, 216}, m = "_Add")
public final class DaoAddContinuation extends ContinuationImpl {
    public int index;
    public CacheGroup history;
    public final CacheStatsCollector dao;
    public long value;
    public Object result;
    public Object owner;
    public long id;
    public long size;
    public int label;
    public DaoAddContinuation(CacheStatsCollector dao, ContinuationImpl continuation) {
        super(continuation);
        this.dao = dao;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks a resume, so the state machine in collectCacheStats reuses
        // this frame and continues from its saved label.
        this.label |= Integer.MIN_VALUE;
        return this.dao.collectCacheStats(null, 0, 0L, this);
    }
}
