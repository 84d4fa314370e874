package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.EmptyCoroutineContext;

public class CoroutineUtils {

    /**
     * Shared marker values, compared by identity.
     */
    public static final BracketedText PENDING = new BracketedText("PENDING");

    public static final BracketedText NONE = new BracketedText("NONE");

    public static final void boxInt(int i) {
        new Integer(i);
    }

    /**
     * A null result is replaced with a marker, so an Outcome never holds null.
     */
    public static final Outcome wrap(Object obj) {
        if (obj == null) {
            obj = Sentinels.NULL_MARKER;
        }
        return new Outcome(obj);
    }

    /**
     * Returns the interceptor's wrapper, computed once and cached on the continuation.
     * Continuations that are not ContinuationImpl are returned unchanged.
     */
    public static Continuation intercepted(Continuation continuation) {
        ContinuationImpl continuationImpl;
        if (continuation instanceof ContinuationImpl) {
            continuationImpl = (ContinuationImpl) continuation;
        } else {
            continuationImpl = null;
        }
        if (continuationImpl != null) {
            continuation = continuationImpl.intercepted;
            if (continuation == null) {
                // cache the interceptor's wrapper on first use
                InterceptorKeys interceptorKeys = continuationImpl.getContext().get(InterceptorKeys.Key.KEY);
                if (interceptorKeys != null) {
                    continuation = interceptorKeys.interceptContinuation(continuationImpl);
                } else {
                    // With no interceptor, the continuation itself is cached so the context lookup
                    // is not repeated.
                    continuation = continuationImpl;
                }
                continuationImpl.intercepted = continuation;
            }
        }
        return continuation;
    }

    /**
     * A SuspendLambda builds its own coroutine. Any other lambda gets the lighter wrapper when the
     * context is empty and a context-carrying wrapper otherwise.
     */
    public static Continuation createCoroutine(Continuation continuation, Continuation continuation2, BinaryLambda binaryLambda) {
        if (binaryLambda instanceof SuspendLambda) {
            return ((SuspendLambda) binaryLambda).create(continuation2, continuation);
        }
        CoroutineContext context = continuation2.getContext();
        if (context == EmptyCoroutineContext.INSTANCE) {
            return new ResumableCoroutine(continuation2, continuation, binaryLambda);
        }
        return new ResumeSuspendFunction(continuation2, context, binaryLambda, continuation);
    }
}
