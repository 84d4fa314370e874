/*
 * Maps a cursor to the most specific coordinates object it can find. A LayoutCoordinatesWrapper
 * passes through unchanged. Anything else is cast to Node2, and the result is its layout node's
 * wrapper when one exists, or the node itself otherwise.
 */
package unnamed;

public final class ContentUnwrapper implements PairOrder {
    @Override // unnamed.PairOrder
    public final Cursor3 resolve(Cursor3 cursor3) {
        if (cursor3 instanceof LayoutCoordinatesWrapper) {
            return (LayoutCoordinatesWrapper) cursor3;
        }
        Node2 node2 = (Node2) cursor3;
        LayoutNodeHolder layoutNode = node2.getLayoutNode();
        LayoutCoordinatesWrapper layoutCoordinatesWrapper = layoutNode != null ? layoutNode.wrapper : null;
        return layoutCoordinatesWrapper == null ? node2 : layoutCoordinatesWrapper;
    }
}
