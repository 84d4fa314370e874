/*
 * Coroutine continuation frame for a suspending job-count call. When resumed, it stores the
 * result, sets the sign bit of the label field and calls JobWaiter's addJob again, passing itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlinx.coroutines.sync.Mutex;

@DebugMetadata(c = "com.lorsaza.gphone.base.io.blJsonFileSmParallel", f = "blJsonFileStorageMgr.kt", l = {614}, m = "_IncPendingJobNum")
public final class IncPendingJobContinuation extends ContinuationImpl {
    public Object result;
    public int labelBits;
    public JsonFileStore storage;
    public Mutex flowCollector;

    public IncPendingJobContinuation(Continuation completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        // Setting the top bit tells the resumed function to reuse this frame instead of creating a
        // new one.
        labelBits |= Integer.MIN_VALUE;
        return JobWaiter.INSTANCE.addJob(null, this);
    }
}
