/*
 * Singleton continuation with an empty context that ignores whatever result it is resumed with.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

public final class EmptyContinuation implements Continuation<Object> {
    /**
     * One shared instance is enough, since the class holds no state.
     */
    public static final EmptyContinuation Companion = new EmptyContinuation();

    @Override
    public CoroutineContext getContext() {
        return EmptyCoroutineContext.INSTANCE;
    }

    /**
     * Results, including failures, are discarded; the context is always EmptyCoroutineContext.
     */
    @Override
    public void resumeWith(Object o) {
    }
}
