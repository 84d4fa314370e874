/*
 * Contract for selection over layout nodes, covering matching, per-item callbacks, visibility and
 * priority; by default, accepts admits every node.
 */
package unnamed;

public interface SelectionHandler {
    boolean matches(SelectionRequest selectionRequest, LayoutNode layoutNode);

    void onItem(LayoutNode layoutNode, long position, SelectionRequest selectionRequest, int index, boolean enabled);

    default boolean accepts(Node node) {
        return true;
    }

    boolean canHandle(Node node);

    int getPriority();

    boolean isVisible(LayoutNode node);
}
