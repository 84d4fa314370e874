/*
 * Wraps a FrameScheduler so it can be handed around as a callback reference, and schedule forwards
 * to scheduleFrameEndCallback. Equality and hash code both come from getScope, a function
 * reference to that scheduler method. Two wrappers therefore compare equal when their scope
 * references do, whatever their id. Every id takes the same path in each method.
 */
package unnamed;

public final class FrameEndCallbackRef implements CallbackRef, ScopeProvider2 {
    public final byte id;
    public final FrameScheduler scheduler;

    public FrameEndCallbackRef(FrameScheduler receiver, byte b) {
        this.id = b;
        this.scheduler = receiver;
    }

    @Override
    public boolean equals(Object obj) {
        switch (this.id) {
            case 0:
                // The other object must be both a CallbackRef and a ScopeProvider2, and the
                // comparison is made with equals on the two scope references.
                return (obj instanceof CallbackRef) && (obj instanceof ScopeProvider2) && getScope().equals(((ScopeProvider2) obj).getScope());
            default:
                return (obj instanceof CallbackRef) && (obj instanceof ScopeProvider2) && getScope().equals(((ScopeProvider2) obj).getScope());
        }
    }

    @Override
    public int hashCode() {
        switch (this.id) {
            case 0:
                return getScope().hashCode();
            default:
                return getScope().hashCode();
        }
    }

    @Override // unnamed.CallbackRef
    public CancellationHandle schedule(FlowProvider flowProvider) {
        switch (this.id) {
            case 0:
                return this.scheduler.scheduleFrameEndCallback(flowProvider);
            default:
                return this.scheduler.scheduleFrameEndCallback(flowProvider);
        }
    }

    @Override // unnamed.ScopeProvider2
    public Action getScope() {
        switch (this.id) {
            case 0:
                // A new reference object is built on every call, so comparing scopes by identity
                // could never match. That is why equals and hashCode go through the reference's
                // own equals and hashCode.
                return new FunctionReference(1, this.scheduler, FrameScheduler.class, "scheduleFrameEndCallback", "scheduleFrameEndCallback(Lkotlin/jvm/functions/Function0;)Landroidx/compose/runtime/CancellationHandle;", 0);
            default:
                return new FunctionReference(1, this.scheduler, FrameScheduler.class, "scheduleFrameEndCallback", "scheduleFrameEndCallback(Lkotlin/jvm/functions/Function0;)Landroidx/compose/runtime/CancellationHandle;", 0);
        }
    }
}
