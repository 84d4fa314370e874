/*
 * Job node that links an owning Deferred to a parent job held in the inherited job field. The
 * parent is returned by getParent, cancellation errors are offered to it through childCancelled,
 * and completeExceptionally reports it to the owner via parentCancelled.
 */
package unnamed;

public final class ChildJobHandle extends JobNode implements ParentedErrorHandler {
    public final Deferred owner;

    public ChildJobHandle(Deferred deferred) {
        this.owner = deferred;
    }

    @Override
    public final CoroutineJob getParent() {
        Deferred deferred = this.job;
        if (deferred != null) {
            return deferred;
        }
        return null;
    }

    @Override
    public final boolean isAtomic() {
        return true;
    }

    @Override
    public final boolean canHandle(Throwable th) {
        Deferred deferred = this.job;
        if (deferred == null) {
            deferred = null;
        }
        return deferred.childCancelled(th);
    }

    @Override
    public final void completeExceptionally(Throwable th) {
        Deferred deferred;
        Deferred deferred2 = this.job;
        if (deferred2 == null) {
            deferred = null;
        } else {
            deferred = deferred2;
        }
        // The owner receives the parent job, not the throwable.
        this.owner.parentCancelled(deferred);
    }
}
