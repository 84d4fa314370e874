/*
 * Modifier element that builds and updates a LongKeyedNode from a long value and a SessionFactory.
 * Zoom is always set to 1. equals compares the long value and the factory.
 */
package unnamed;

final class LongKeyedElement extends BaseSerializer {
    public final long timestamp;
    public final SessionFactory config;

    public LongKeyedElement(long timestamp, SessionFactory config) {
        this.timestamp = timestamp;
        this.config = config;
    }

    @Override
    public final Node create() {
        LongKeyedNode n = new LongKeyedNode();
        n.widthModifier = this.timestamp;
        n.zoomLevel = 1.0F;
        n.factory = this.config;
        n.intrinsicSize = 9205357640488583168L;
        return (Node) n;
    }

    @Override
    public final void update(Node n) {
        LongKeyedNode node = (LongKeyedNode) n;
        node.widthModifier = this.timestamp;
        node.zoomLevel = 1.0F;
        // Layout is invalidated only when the factory changes, but a redraw is requested on every
        // update.
        if (!AppUtils4.areEqual(node.factory, this.config)) {
            node.factory = this.config;
            WidgetLayoutUtils.invalidate(node);
        }
        ChannelFactory.redraw(node);
    }

    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof LongKeyedElement)) return false;
        LongKeyedElement that = (LongKeyedElement) other;
        return LongValues.areEqual(this.timestamp, that.timestamp) && AppUtils4.areEqual(this.config, that.config);
    }

    @Override
    public final int hashCode() {
        int result = Long.hashCode(this.timestamp);
        // The constant zoom 1.0 is still hashed; 961 is 31 squared, so the result is the same as
        // hashing three fields one after another.
        result = result * 961 + Float.hashCode(1.0F);
        return result * 31 + this.config.hashCode();
    }
}
