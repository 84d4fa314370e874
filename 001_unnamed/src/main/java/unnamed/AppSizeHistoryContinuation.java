/*
 * Holds the state of a suspended AppSizeHistoryDao call so that it can resume. The long, int and
 * String fields keep local values between suspension points, label records which point was
 * reached, and result holds the value the call resumed with. When the call resumes, invokeSuspend
 * stores that value and calls storeEntry again, passing this object.
 */
package unnamed;

import com.lorsaza.gphone.acc.group.AppSizeHistoryDao;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

@DebugMetadata(c = "com.lorsaza.gphone.acc.group.AppSizeHistoryDao", f = "AppSizeHistory.kt", l = {473, 499, 524}, m = "_AddDataForAppWhenDataDifferent")
public final class AppSizeHistoryContinuation extends ContinuationImpl {
    public long J$0;
    public long J$1;
    public long J$2;
    public long J$3;
    public long J$4;
    public Object result;
    public long J$5;
    public long J$6;
    public long J$7;
    public int label;
    public long J$8;
    public int I$0;
    public int I$1;
    public String L$0;
    public final AppSizeHistoryDao this$0;

    public AppSizeHistoryContinuation(AppSizeHistoryDao $outer, Continuation completion) {
        super(completion);
        this.this$0 = $outer;
    }

    @Override
    public final Object invokeSuspend(Object it) {
        this.result = it;
        // Sets the top bit, 0x80000000, on label and leaves the lower bits unchanged.
        this.label |= 0x80000000;
        return this.this$0.storeEntry(0, 0L, 0L, 0L, null, 0L, 0L, 0L, 0L, 0L, 0L, this);
    }
}
