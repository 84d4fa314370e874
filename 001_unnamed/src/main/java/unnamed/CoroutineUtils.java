/*
 * Helpers for starting and resuming coroutines. They provide two marker objects, wrap a value in a
 * state flow, ask a continuation for its intercepted form, and build a coroutine from a
 * two-argument lambda. createCoroutine picks one of three paths depending on the lambda's type and
 * the completion's context.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.flow.internal.NullSurrogateKt;

public class CoroutineUtils {

    public static final BracketedText PENDING = new BracketedText("PENDING");

    public static final BracketedText NONE = new BracketedText("NONE");

    public static final void boxInt(int i) {
        new Integer(i);
    }

    /**
     * A null result is replaced with the flow's null marker, so the state flow never holds null.
     */
    public static final MutableStateFlow wrap(Object obj) {
        if (obj == null) {
            obj = NullSurrogateKt.NULL;
        }
        return StateFlowKt.MutableStateFlow(obj);
    }

    /**
     * Returns the continuation unchanged unless it is a ContinuationImpl, in which case its
     * intercepted wrapper is returned instead.
     */
    public static Continuation intercepted(Continuation continuation) {
        ContinuationImpl continuationImpl;
        if (continuation instanceof ContinuationImpl) {
            continuationImpl = (ContinuationImpl) continuation;
        } else {
            continuationImpl = null;
        }
        if (continuationImpl != null) {
            // The interceptor's wrapper is computed once and cached by the continuation itself.
            continuation = continuationImpl.intercepted();
        }
        return continuation;
    }

    /**
     * A SuspendLambda builds its own state machine through create, receiving the first
     * continuation and the completion. Any other lambda is wrapped, using one wrapper when the
     * completion's context is empty and another that keeps the context otherwise.
     */
    public static Continuation createCoroutine(Continuation continuation, Continuation continuation2, BinaryLambda binaryLambda) {
        if (binaryLambda instanceof SuspendLambda) {
            return ((SuspendLambda) binaryLambda).create(continuation, continuation2);
        }
        CoroutineContext context = continuation2.getContext();
        // Identity check against the singleton empty context.
        if (context == EmptyCoroutineContext.INSTANCE) {
            return new ResumableCoroutine(continuation2, continuation, binaryLambda);
        }
        return new ResumeSuspendFunction(continuation2, context, binaryLambda, continuation);
    }
}
