/*
 * Holds an int range, a parent link and a children map. The constructor rejects a minimum above
 * the maximum, and toString builds text from the identity hash code and "Node".
 */
package unnamed;

import java.util.HashMap;

public final class GraphNode {
    public final HashMap children = new HashMap<>(0);
    public final int max;
    public GraphNode parent;
    public int min;

    public GraphNode(final int minimum, final int maximum) {
        // Equal bounds pass: (3, 3) is allowed, while (4, 3) is rejected.
        if (minimum > maximum) {
            KeyDispatcher.throwIllegalArgument();
            throw null;
        }

        min = minimum;
        max = maximum;
        parent = null;
    }

    @Override
    public String toString() {
        final int id = System.identityHashCode(this);
        // capacity for the digits of the id plus "Node"
        final int prefix_id = String.valueOf(id).length() + 4;

        return CommonUtil.appendIntAndString(
            id,
            "Node",
            new StringBuilder(prefix_id)
        );
    }
}
