/*
 * Holds the suspended state of blWorkManager.GetWorkInfos. result keeps the value the coroutine
 * resumed with, and label holds the resume step. invokeSuspend calls GetWorkInfos again with this
 * object so execution continues after its last suspension.
 */
package unnamed;

import com.lorsaza.gphone.base.work.blWorkManager;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.lorsaza.gphone.base.work.blWorkManager", f = "blWorkManager.kt", l = 380, m = "GetWorkInfos")
public final class GetWorkInfosContinuation extends ContinuationImpl {

    public final blWorkManager owner;
    public Object result;
    public int label;

    public GetWorkInfosContinuation(blWorkManager workManager, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.owner = workManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks this as a resumption rather than a fresh call.
        this.label |= Integer.MIN_VALUE;
        return this.owner.GetWorkInfos(null, null, this);
    }
}
