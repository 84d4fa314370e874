/*
 * Three-argument callback that releases its owner each time it is invoked, whatever cause, result
 * or context it receives.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class FailureHandler implements Function3 {
    public final Releasable owner;

    public FailureHandler(Releasable owner) {
        super();
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object cause, Object result, Object ctx) {
        Throwable error = (Throwable) cause;
        Unit unit = (Unit) result;
        CoroutineContext context = (CoroutineContext) ctx;
        // Release runs on every invocation, so a second call releases the owner again.
        this.owner.release();
        return Unit.INSTANCE;
    }
}
