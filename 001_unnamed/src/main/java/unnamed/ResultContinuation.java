/*
 * Continuation whose resume step passes the incoming value to dnm.鬤 and then returns that same
 * value unchanged.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class ResultContinuation extends eaa {
    @Override
    public final Object 蠾(Object obj) {
        dnm.鬤(obj);
        return obj;
    }

    public ResultContinuation(Continuation continuation2, cmv coroutineContext) {
        super(continuation2, coroutineContext);
    }
}
