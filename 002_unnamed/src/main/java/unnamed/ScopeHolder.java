/*
 * Keeps a parent handler and a scope built by adding the shared ContextsHolder context to the
 * given one.
 */
package unnamed;

public final class ScopeHolder {

    public final CancellableJob scope;
    public final PendingCallHandler parentJob;

    public ScopeHolder(PendingCallHandler parentJob, CancellableJob context) {
        this.parentJob = parentJob;
        this.scope = context.plus(ContextsHolder.INSTANCE.context);
    }

}
