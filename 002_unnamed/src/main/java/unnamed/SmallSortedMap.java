/*
 * Keeps a key-sorted map whose first 16 smallest keys sit in an array of SmallSortedMapEntry
 * objects, searched by binarySearch, while any larger keys go to an overflow map. putEntry and
 * removeAt keep one rule: every array key is smaller than every overflow key. When the array is
 * full, insertion pushes its largest entry into overflow, and removal pulls the smallest overflow
 * entry back. The overflow starts as the shared empty map and becomes a TreeMap on first need,
 * through ensureOverflowTreeMap. Every mutator first calls checkMutable, so setting immutable
 * turns all writes into an unsupported-operation error.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.Collections;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.SortedMap;
import java.util.TreeMap;

/**
 * A sorted map that keeps up to 16 entries in an array ordered by key and
 * located by binary search; any further entries are kept in an overflow
 * TreeMap.
 */
public final class SmallSortedMap extends AbstractMap {
	public static final int UNSET_FLAG = 0;

	// the underlying data structure
	public Object[/*SmallSortedMapEntry*/] entries;
	public int length;// number of entries stored in the array

	/**
	 * Holds only keys greater than every key in the array; it stays the shared empty map until
	 * ensureOverflowTreeMap replaces it with a TreeMap.
	 */
	public Map overflow;
	public Map descendingView;// reversed-view of overflow
	/**
	 * Created lazily by entrySet and then reused on later calls.
	 */
	public volatile MapViewSet entrySetView;
	public boolean immutable;

	public SmallSortedMap() {
		// both maps start out as the shared empty map
		descendingView = overflow = Collections.EMPTY_MAP;
	}

	@Override
	public final int size() {
		return length + overflow.size();
	}

	@Override
	public final boolean containsKey(Object o) {
		Comparable key = (Comparable) o;
		// The cast means a key that is not Comparable throws ClassCastException before either
		// lookup runs.
		return (binarySearch(key) >= 0) || overflow.containsKey(key);
	}

	@Override
	public final Set entrySet() {
		if (entrySetView == null) {
			entrySetView = new MapViewSet(this, (byte) 5);
		}
		return entrySetView;
	}

	@Override
	public final void clear() {
		checkMutable();
		if (length != 0) {
			entries = null;
			length = 0;
		}
		if (!overflow.isEmpty()) {
			overflow.clear();
		}
	}

	@Override
	public final boolean equals(Object o) {
		if (this == o) {
			return true;
		} else if (!(o instanceof SmallSortedMap)) {
			return super.equals(o);
		}
		SmallSortedMap e = (SmallSortedMap) o;
		int size = size();
		if (size != e.size()) {
			return false;
		}
		// fast-check for local entries
		int ll = length;
		// Equal sizes with different array lengths mean the two maps split entries differently
		// between array and overflow, so only a full entry-set comparison can decide.
		if (ll != e.length) {
			// check entry-sets
			return entrySet().equals(e.entrySet());
		}
		for (int i = 0; i < ll; ++i) {
			// refer Map.Entry#equals
			if (!getEntry(i).equals(e.getEntry(i))) {
				return false;
			}
		}
		// After the array entries matched pairwise, ll != size means both maps hold further
		// entries in overflow; the earlier equal-size check guarantees both sides do.
		if (ll != size) {
			return overflow.equals(e.overflow);
		}
		return true;
	}

	@Override
	public final int hashCode() {
		int h = 0;
		// Adds each array entry's hash to the overflow map's hash, which for a Map is itself the
		// sum of its entry hashes, so the split between array and overflow does not change the
		// total.
		for (int ll = length, i = 0; i < ll; ++i) {
			h += entries[i].hashCode();
		}
		if (overflow.size() > 0) {
			h += overflow.hashCode();
		}
		return h;
	}

	@Override
	public final Object get(Object o) {
		Comparable key = (Comparable) o;
		int pos = binarySearch(key);
		if (pos >= 0) {
			// The array entry keeps its key in currentConfig and its value in configChanges.
			return ((SmallSortedMapEntry) entries[pos]).configChanges;
		}
		return overflow.get(key);
	}

	@Override
	public final Object put(Object key, Object value) {
		return putEntry(((Comparable) key), value);
	}

	@Override
	public final Object remove(Object o) {
		checkMutable();
		// returns a value, not an entry
		Comparable key = (Comparable) o;
		int pos = binarySearch(key);
		if (pos >= 0) {
			return removeAt(pos);
		} else if (overflow.isEmpty()) {
			return null;
		}
		return overflow.remove(key);
	}

	public final Object removeAt(int p) {
		checkMutable();
		Object deleted = ((SmallSortedMapEntry) entries[p]).configChanges;
		// Requires p < length; closes the gap by shifting the later entries one slot left.
		System.arraycopy(entries, p + 1, entries, p, length - p - 1);
		length -= 1;
		// Refilling the freed last slot with the overflow's smallest key keeps all array keys
		// below all overflow keys.
		if (!overflow.isEmpty()) {
			// move the smallest overflow entry into the freed array slot
			Iterator it = ensureOverflowTreeMap().entrySet().iterator();
			Map.Entry next = (Map.Entry) it.next();
			entries[length] = new SmallSortedMapEntry(this, (Comparable) next.getKey(), next.getValue());
			length += 1;
			it.remove();
		}
		return deleted;
	}

	/**
	 * Returns the entries held in the overflow map.
	 */
	public final Set overflowEntrySet() {
		return (Set) (overflow.isEmpty() ? Collections.EMPTY_SET : overflow.entrySet());
	}

	public final SortedMap ensureOverflowTreeMap() {
		checkMutable();
		// Replaces the overflow only while it is still the empty placeholder, so an existing
		// TreeMap and its contents are kept; descendingView is always built from the same TreeMap.
		if (overflow.isEmpty() && !(overflow instanceof TreeMap)) {
			overflow = new TreeMap();
			descendingView = ((TreeMap) overflow).descendingMap();
		}
		return (SortedMap) overflow;
	}

	public final Object putEntry(Comparable key, Object value) {
		checkMutable();
		int i = binarySearch(key);
		if (i >= 0) {
			return ((SmallSortedMapEntry) entries[i]).setValue(value);
		}
		checkMutable();
		// The array is allocated only on first insert and is dropped again by clear.
		if (entries == null) {
			entries = new Object[16];
		}
		// Turns the search result back into an insertion point, e.g. -3 gives slot 2.
		int iii = -(i + 1);
		// A key above all 16 array keys can never enter the array, so it goes straight to the
		// overflow.
		if (iii >= 16) {
			return ensureOverflowTreeMap().put(key, value);
		}
		// Evicting the largest array entry before the shift keeps the array at 16 entries and
		// preserves the key order across the boundary.
		if (length == 16) {
			// the array is full: its last entry moves into the overflow map
			SmallSortedMapEntry n = ((SmallSortedMapEntry) entries[16 - 1]);
			--length;
			ensureOverflowTreeMap().put(n.currentConfig, n.configChanges);
		}
		// Shifts slots iii..14 right by one; slot 15 is overwritten, which is why it was moved out
		// or is unused when length < 16.
		System.arraycopy(entries, iii, entries, iii + 1, 16 - iii - 1);
		entries[iii] = new SmallSortedMapEntry(this, key, value);
		++length;
		return null;
	}

	/**
	 * Returns the array index of the key, or -(insertion point + 1) when the
	 * key is not in the array.
	 */
	public final int binarySearch(Comparable key) {
		int ll = length;
		int rangeStart = 0;
		int rangeEnd = ll - 1;
		// Comparing with the last key first answers the common append case without a loop; e.g.
		// keys [10,20,30] and key 40 return -(3+1) = -4, an insertion at slot 3.
		if (rangeEnd >= 0) {
			int ck = key.compareTo(((SmallSortedMapEntry) entries[rangeEnd]).currentConfig);
			if (ck > 0) {
				return -(ll + 1);
			} else if (ck == 0) {
				return rangeEnd;
			}
		}
		while (rangeStart <= rangeEnd) {
			int middle = (rangeStart + rangeEnd) / 2;
			int c = key.compareTo(((SmallSortedMapEntry) entries[middle]).currentConfig);
			if (c < 0) {
				rangeEnd = middle - 1;
			} else if (c > 0) {
				rangeStart = middle + 1;
			} else {
				return middle;
			}
		}
		// For keys [10,20,30] and key 25 the loop ends with rangeStart = 2, giving -3.
		return -((rangeStart + 1));
	}

	public final SmallSortedMapEntry getEntry(int pos) {
		// Checks against length rather than the array size, so the unused slots up to 16 are also
		// rejected.
		if (pos >= length) {
			throw new ArrayIndexOutOfBoundsException(pos);
		}
		return (SmallSortedMapEntry) entries[pos];
	}

	public final void checkMutable() {
		if (immutable) {
			Errors.throwUnsupported();
		}
	}
}
