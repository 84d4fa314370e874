/*
 * Holds the suspended state of SessionWorker.doWork. On each resume, invokeSuspend stores the
 * result, sets the top bit of resumeState and calls doWork again with this same continuation.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import androidx.glance.session.SessionWorker;

public final class SessionWorkerContinuation extends ContinuationImpl {
    public Object configChanges;
    public final SessionWorker worker;
    public Object result;
    public int resumeState;
    public int index;

    public SessionWorkerContinuation(SessionWorker worker, ContinuationImpl continuationBase) {
        super(continuationBase);
        this.worker = worker;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only the sign bit is added and lower bits are kept; for example, 1 becomes 0x80000001.
        this.resumeState |= Integer.MIN_VALUE;
        return this.worker.doWork(this);
    }
}
