/*
 * Job node that, when notified, moves a finishing Deferred on to its next child handle, or
 * finalizes and completes it once there is no child left to wait for. Its four fields are set at
 * construction and are read together in completeExceptionally.
 */
package unnamed;

public final class CompletionCallback extends JobNode {
    public final Deferred scheduler;
    public final FinishingState request;
    public final ChildJobHandle task;
    public final Object payload;

    public CompletionCallback(Deferred deferred, FinishingState finishingState, ChildJobHandle childJobHandle, Object obj) {
        this.scheduler = deferred;
        this.request = finishingState;
        this.task = childJobHandle;
        this.payload = obj;
    }

    @Override
    public final boolean isAtomic() {
        return false;
    }

    /**
     * Takes the child after task. If tryWaitForChild accepts it, completion is left to that
     * child's own callback.
     */
    @Override
    public final void completeExceptionally(Throwable th) {
        ChildJobHandle child = this.task;
        ChildJobHandle next = Deferred.nextChild(child);
        Deferred deferred = this.scheduler;
        FinishingState request = this.request;
        Object payload = this.payload;
        if (next == null || !deferred.tryWaitForChild(request, next, payload)) {
            // no child to wait for: close the list and look once more
            request.list.addLast(new ListClosedMarker(2), 2);
            // Checking again after the marker catches a child that was attached between the first
            // lookup and the list being closed.
            ChildJobHandle next2 = Deferred.nextChild(child);
            if (next2 == null || !deferred.tryWaitForChild(request, next2, payload)) {
                deferred.afterCompletion(deferred.finalizeState(request, payload));
            }
        }
    }
}
