/*
 * Iterates a bitmap-indexed hash table through a trail of per-level array cursors, and keeps a
 * modification count so that changes made outside the iterator are detected. After next records
 * the current key, remove deletes that key from the backing map. If entries remain, it then
 * rebuilds the trail by walking down from the root to the entry that was next, because the removal
 * may have reshaped the table.
 */
package unnamed;

import java.util.ConcurrentModificationException;

public class HashMapIterator extends NestedArrayIterator {

	public Object lastKey;
	public boolean canRemove;
	public final HashTable map;
	public int expectedModCount;

	public HashMapIterator(HashTable map, ArrayIterator[] trail) {
		super(map.table, trail);
		this.map = map;
		this.expectedModCount = map.modCount;
	}

	@Override
	public final Object next() {
		if (map.modCount != expectedModCount) throw new ConcurrentModificationException();
		if (hasMore) {
			ArrayIterator item = trail[depth];
			lastKey = item.items[item.index];
			canRemove = true;
			return super.next();
		}
		Assertions.fail();
		return null;
	}

	@Override
	public final void remove() {
		if (canRemove) {
			boolean more = hasMore;
			HashTable hashTable = map;
			if (more) {
				if (!more) {
					Assertions.fail();
					return;
				}
				ArrayIterator item = trail[depth];
				Object key = item.items[item.index];
				Object k = lastKey;
				ComposeHelper.backingMap(hashTable).remove(k);
				int h = key != null ? key.hashCode() : 0;
				this.removeFromNode(h, hashTable.table, key, 0);
			} else {
				Object key = lastKey;
				ComposeHelper.backingMap(hashTable).remove(key);
			}

			lastKey = null;
			canRemove = false;
			// Resyncing the count lets iteration continue after this iterator's own removal.
			expectedModCount = hashTable.modCount;
		} else {
			JavaCompat.throwIllegalState();
		}
	}

	public final void removeFromNode(int hash, EmptyHolder3 node, Object key, int level) {
		// Each level consumes five hash bits, so from level 7 on (35 > 30) the node is scanned
		// linearly, stepping two slots for each key/value pair.
		if (level * 5 > 30) {
			ArrayIterator arrays_field = trail[level];
			arrays_field.setArray(node.contents, node.contents.length, 0);
			while (!AppUtils4.equalsNullable(trail[level].items[trail[level].index], key)) {
				trail[level].index += 2;
			}
			depth = level;
		} else {
			int bit = 1 << PrefStateKt.hashIndex(hash, level * 5);
			if (node.hasBit(bit)) {
				int index = node.indexOfBit(bit);
				trail[level].setArray(node.contents, Integer.bitCount(node.bitmap) << 1, index);
				depth = level;
			} else {
				int index = node.allocateIndex(bit);
				EmptyHolder3 child = node.expandAt(index);
				trail[level].setArray(node.contents, Integer.bitCount(node.bitmap) << 1, index);
				removeFromNode(hash, child, key, level + 1);
			}
		}
	}
}
