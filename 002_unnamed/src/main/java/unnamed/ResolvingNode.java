/*
 * Node that gets its bounds from a resolver function once it is resolved, and keeps the last
 * non-null result as a fallback. attach writes index 3 and this node into the shared holder;
 * detach writes index 2 and clears the payload.
 */
package unnamed;

public final class ResolvingNode extends EdgeEffectBase implements Attachable, DataSource {
    public ErrorSink pending;
    public ObjectHolder3 holder;
    public SourceRef source;
    public SuspendInvoker config;
    public SelectionHandler2 resolver;
    public final LazyValue lazyState;
    public Rect2 cachedBounds;

    public ResolvingNode(ObjectHolder3 holder, SourceRef source, SuspendInvoker config, SelectionHandler2 resolver) {
        super();
        this.holder = holder;
        this.source = source;
        this.config = config;
        this.resolver = resolver;
        // Wraps a TaskRunner bound to this node with kind 13; getBounds returns this wrapper's
        // value.
        this.lazyState = LazyFactory.lazy(new TaskRunner(this, (byte)13));
        // Starts at Rect2.ZERO, so createLayout has a result before the first resolve.
        this.cachedBounds = Rect2.ZERO;
    }

    @Override
    public final TextContextMenuData getBounds() {
        return (TextContextMenuData) this.lazyState.getValue();
    }

    // Returns the last resolved bounds when not resolved yet or when the resolver yields null.
    @Override
    public final Rect2 createLayout(HitTestResult coords) {
        if (!this.resolved) {
            return this.cachedBounds;
        } else {
            Rect2 bounds = (Rect2) this.resolver.invoke(coords);
            if (bounds == null) {
                return this.cachedBounds;
            }
            this.cachedBounds = bounds;
            return bounds;
        }
    }

    @Override
    public final void attach() {
        this.holder.index = 3;
        this.holder.payload = this;
    }

    @Override
    public final long getWidth(HitTestResult coords) {
        // Goes through createLayout, so it uses the same fallback to the cached bounds.
        return this.createLayout(coords).toPacked();
    }

    @Override
    public final void detach() {
        // Undoes both writes made by attach, so the holder no longer refers to this node.
        this.holder.index = 2;
        this.holder.payload = null;
    }
}
