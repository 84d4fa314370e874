/*
 * Read-only set view of keys. Membership comes from a BackingMap lookup, while iteration, array
 * copies and list views come from an IndexedKeyList.
 */
package unnamed;

import java.util.Iterator;

public final class ImmutableMapKeySet2 extends ImmutableSetBase {
    public final transient BackingMap map;
    public final transient IndexedKeyList list;

    public ImmutableMapKeySet2(BackingMap backingMap, IndexedKeyList keyList) {
        this.map = backingMap;
        this.list = keyList;
    }

    @Override
    public final boolean contains(Object obj) {
        // A key that maps to null counts as absent.
        return this.map.get(obj) != null;
    }

    @Override
    public final Iterator iterator() {
        return this.list.listIterator(0);
    }

    @Override
    public final int size() {
        // Size comes from the map's usageTotal field, not from the list.
        return this.map.usageTotal;
    }

    @Override
    public final int copyIntoArray(Object[] objArray) {
        return this.list.copyIntoArray(objArray);
    }

    @Override
    public final ImmutableList3 asList() {
        // The same list object is returned, not a copy.
        return this.list;
    }
}
