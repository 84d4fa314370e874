/*
 * Mutable holder pairing a list of items with a long timestamp, with no logic of its own.
 */
package unnamed;

import java.util.List;

public final class CachedItemList {
    public List items;
    public long timestamp;
}
