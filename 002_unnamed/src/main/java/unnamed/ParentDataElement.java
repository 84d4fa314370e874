/*
 * Modifier element that copies its single ParentDataSource into a ParentDataNode, both when the
 * node is created and on each update.
 */
package unnamed;

final class ParentDataElement extends BaseSerializer {
    public final ParentDataSource source;

    public ParentDataElement(ParentDataSource source) {
        this.source = source;
    }

    @Override
    public final Node create() {
        ParentDataNode n = new ParentDataNode();
        n.width = this.source;
        return (Node) n;
    }

    @Override
    public final void update(Node n) {
        ParentDataNode node = (ParentDataNode) n;
        // The source is overwritten without any comparison, and no invalidation is requested.
        node.width = this.source;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ParentDataElement)) return false;
        ParentDataElement that = (ParentDataElement) other;
        // Sources are compared by identity, so equal elements share one source object and
        // therefore one hashCode.
        return this.source == that.source;
    }

    @Override
    public final int hashCode() {
        return this.source.hashCode();
    }
}
