/*
 * Saves the state of a suspended AppSizeHistoryDao._IsEmpty call and re-enters that method on
 * resume, passing itself back so the call can continue where it stopped.
 */
package unnamed;

import com.lorsaza.gphone.acc.group.AppSizeHistoryDao;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.lorsaza.gphone.acc.group.AppSizeHistoryDao", f = "AppSizeHistory.kt", l = {167}, m = "_IsEmpty")
public final class IsEmptyContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final AppSizeHistoryDao dao;

    public IsEmptyContinuation(AppSizeHistoryDao appSizeHistoryDao, ContinuationImpl continuation) {
        super(continuation);
        this.dao = appSizeHistoryDao;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Stores the value the suspended step resumed with, so _IsEmpty can read it on re-entry.
        this.result = obj;
        // Setting the top bit follows the Kotlin suspend-function convention: it tells _IsEmpty
        // that this continuation is being resumed, so it continues from label instead of starting
        // fresh.
        this.label |= Integer.MIN_VALUE;
        return this.dao._IsEmpty(this);
    }
}
