package unnamed;

import kotlinx.coroutines.internal.Symbol;

/**
 * Marker objects of the linked node lists: CLOSED stands in a node's next link once the list is
 * closed after that node.
 */
public final class ListMarkers {
    public static final Symbol CLOSED = new Symbol("CLOSED");

    private ListMarkers() {
    }
}
