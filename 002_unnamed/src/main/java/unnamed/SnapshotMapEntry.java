/*
 * Mutable map entry handed out while iterating a TrieMapBuilder. setValue always updates the
 * entry's own value. If the key is still in the map, it also writes the new value through to the
 * map. It then syncs the iterator's expectedModCount so that the iterator does not treat its own
 * write as a concurrent modification.
 */
package unnamed;

public final class SnapshotMapEntry extends MapEntryBase implements AnimationHost {
    public final EntryIteratorHolder owner;
    public Object currentValue;

    public SnapshotMapEntry(EntryIteratorHolder owner, Object key, Object value) {
        super(key, value, (byte) 0);
        this.owner = owner;
        this.currentValue = value;
    }

    @Override
    public final Object getValue() {
        return this.currentValue;
    }

    @Override
    public final Object setValue(Object newValue) {
        Object oldValue = this.currentValue;
        this.currentValue = newValue;
        HashMapIterator iterator = (HashMapIterator) this.owner.iterator;
        TrieMapBuilder map = iterator.map;
        Object key = this.key;
        // If the key has been removed from the map, only the local value changes.
        if (!map.containsKey(key)) {
            return oldValue;
        }
        boolean removable = iterator.removable;
        if (removable) {
            if (!removable) {
                ErrorHelper.fail();
                return null;
            }
            // Captures the item at the iterator's current path position before put, then passes
            // that item's hash (0 for null) and the map root to removeFromNode.
            ArrayIterator node = iterator.path[iterator.pathIndex];
            Object item = node.items[node.index];
            map.put(key, newValue);
            iterator.removeFromNode(item != null ? item.hashCode() : 0, map.root, item, 0);
        } else {
            map.put(key, newValue);
        }
        // Must run after put, because put changes map.modCount.
        iterator.expectedModCount = map.modCount;
        return oldValue;
    }
}
