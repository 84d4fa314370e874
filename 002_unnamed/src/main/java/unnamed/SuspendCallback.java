/*
 * Continuation taking untyped results, redeclaring its context getter and resume method.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

public interface SuspendCallback extends Continuation<Object> {
    CoroutineContext getContext();
    void resumeWith(Object result);
}
