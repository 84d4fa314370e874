/*
 * Schedules a single invalidateNodes pass on the WindowHost's task queue, and the invalidated flag
 * turns every later invalidate call into a no-op. The two PackageNameSet fields both start empty
 * from SetFactory.
 */
package unnamed;

public final class NodeInvalidator {
    public boolean invalidated;
    public final FocusManager scope;
    public final WindowHost graph;
    public final PackageNameSet dirtyNodes;
    public final PackageNameSet pendingNodes;

    public NodeInvalidator(final FocusManager scope, final WindowHost graph) {
        this.scope = scope;
        this.graph = graph;
        this.dirtyNodes = SetFactory.create();
        this.pendingNodes = SetFactory.create();
    }

    public final void invalidate() {
        // The flag is set even when an equal task was already queued, so no duplicate is ever
        // added.
        if (!this.invalidated) {
            final FunctionRef task = new FunctionRef(0, this, NodeInvalidator.class, "invalidateNodes", "invalidateNodes()V", 0, (byte)3);
            final TaskQueue queue = this.graph.taskQueue;
            if (!queue.contains(task)) {
                queue.add(task);
            }
            this.invalidated = true;
        }
    }
}
