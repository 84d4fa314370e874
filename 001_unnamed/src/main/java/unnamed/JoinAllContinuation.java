/*
 * Holds suspended state for the joinAll loop in forEachSuspend: iterator keeps its position, and
 * result holds the value it resumes with. invokeSuspend stores that value, sets the sign bit of
 * label, and re-enters forEachSuspend with this continuation.
 */
package unnamed;

import java.util.Iterator;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "kotlinx.coroutines.AwaitKt", f = "Await.kt", l = 58, m = "joinAll")
public final class JoinAllContinuation extends ContinuationImpl {
    public int label;
    public Iterator iterator;
    public Object result;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return CoroutineSysPropUtils.INSTANCE.forEachSuspend(null, this);
    }

    public JoinAllContinuation(Continuation continuation) {
        super(continuation);
    }
}
