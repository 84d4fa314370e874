/*
 * Mutable holder pairing a raw list of items with a long timestamp.
 */
package unnamed;

import java.util.ArrayList;

public final class ItemBatch {
    public ArrayList items;
    public long timestamp;
}
