/*
 * Pairs an ItemSlots layer and an index with a mutable item list that starts empty.
 */
package unnamed;

import java.util.ArrayList;

public final class LayerEntry {
    public final ItemSlots layer;
    public final int index;
    public final ArrayList items;

    public LayerEntry(ItemSlots layer, int index) {
        this.layer = layer;
        this.index = index;
        this.items = new ArrayList<>();
    }
}
