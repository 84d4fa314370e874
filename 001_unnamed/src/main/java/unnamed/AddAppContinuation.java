/*
 * Holds the suspended state of AppSizeHistoryDao.storeEntry between resumptions: label records the
 * suspension point, and the long and String fields carry its saved locals.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.lorsaza.gphone.acc.group.AppSizeHistoryDao", f = "AppSizeHistory.kt", l = {431, 438}, m = "_AddApp")
public final class AddAppContinuation extends ContinuationImpl {
    public long J$0;
    public long J$1;
    public long J$2;
    public Object result;
    public String L$0;
    public int label;
    public long J$3;
    public long J$4;
    public long J$5;
    public long J$6;
    public long J$7;
    public long J$8;
    public final com.lorsaza.gphone.acc.group.AppSizeHistoryDao dao;

    public AddAppContinuation(com.lorsaza.gphone.acc.group.AppSizeHistoryDao AppSizeHistoryDao2, ContinuationImpl completion) {
        super(completion);
        this.dao = AppSizeHistoryDao2;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the top bit of label marks a resume before storeEntry is re-entered with this
        // continuation and zero and null arguments.
        this.label |= Integer.MIN_VALUE;
        return this.dao.storeEntry(0, 0L, 0L, 0L, null, 0L, 0L, 0L, 0L, 0L, 0L, this);
    }
}
