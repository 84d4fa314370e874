/*
 * Keeps a parent handler and a scope built by adding the main immediate dispatcher to the
 * given one.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

public final class ScopeHolder {

    public final CoroutineContext scope;
    public final PendingCallHandler parentJob;

    public ScopeHolder(PendingCallHandler parentJob, CoroutineContext context) {
        this.parentJob = parentJob;
        this.scope = context.plus(CoroutineDispatchers.mainImmediateDispatcher);
    }

}
