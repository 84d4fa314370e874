/*
 * Stores map contents in a plain Object array with a separate size count, a sorted flag and a
 * lazily built entry-set view. The array is sorted by natural ordering only when a reader calls
 * checkElements. Query methods such as size, equals, hashCode, first and entrySet call
 * checkElements before touching the array. clear, putAll and remove call checkMutable first, which
 * reports through MapErrors when immutable is set. Key lookups act only on a null key, which is
 * routed to lookupNullKey; non-null keys go to MapErrors.rejectKey, and put never stores an entry.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.Arrays;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * Array-based map (no balanced tree and not based upon hashes either)
 * which is "lazy" because it sorts on demand.
 */
public final class LazySortedArrayMap extends AbstractMap {

	/**
	 * Size of a map with no entries; clear and isEmpty compare against it.
	 */
	public static final int EMPTY_SIZE = 0;

	/**
	 * When true, checkMutable rejects changes and checkElements skips sorting entirely.
	 */
	public boolean immutable = false;
	/**
	 * Backing storage; only the first size slots are live, and it stays null until ensureCapacity
	 * allocates it.
	 */
	public Object[] elements = null;
	public int size = EMPTY_SIZE;
	/**
	 * False means the live slots may be out of order; volatile so the unlocked first test in
	 * checkElements sees writes made under the lock.
	 */
	public volatile boolean sorted = true;
	
	/**
	 * Entry view made on the first entrySet call and returned again on later calls.
	 */
	public volatile MapViewSet entrySetCache = null;

	/**
	 * @see AbstractMap#clear()
	 */
	@Override
	public final void clear() {
		checkMutable();
		// An empty map returns here, so an array that is already allocated is kept rather than
		// dropped.
		if (size == EMPTY_SIZE) {
			return;
		}
		// Dropping the array releases every stored reference; sorted is reset because an empty map
		// has nothing out of order.
		elements = null;
		size = EMPTY_SIZE;
		sorted = true;
	}

	/**
	 * @see AbstractMap#containsKey(java.lang.Object)
	 */
	@Override
	public final boolean containsKey(final Object key) {
		// A null key is the only one that reaches the lookup, and lookupNullKey throws
		// NullPointerException on any non-empty map. So false comes back only for an empty map or
		// when rejectKey returns normally.
		if (key == null) {
			checkElements();
			lookupNullKey();
		} else {
			MapErrors.rejectKey();
		}
		return false;
	}

	/**
	 * @see AbstractMap#entrySet()
	 */
	@Override
	public final Set entrySet() {
		checkElements();
		if (entrySetCache == null) {
			entrySetCache = new MapViewSet(this, (byte) 4);
		}
		return entrySetCache;
	}

	/**
	 * @see AbstractMap#equals(java.lang.Object)
	 */
	@Override
	public final boolean equals(final Object o) {
		if (this == o) {
			return true;
		} else if (!(o instanceof LazySortedArrayMap)) {
			// Maps of other classes fall back to the entry-by-entry comparison in AbstractMap.
			return super.equals(o);
		}
		final LazySortedArrayMap that = (LazySortedArrayMap) o;
		// Both arrays are sorted first, so equal contents line up slot by slot whatever order they
		// were added in.
		checkElements();
		final int thisSize = this.size;
		that.checkElements();
		if (thisSize != that.size) {
			return false;
		}
		final Object[] thisEls = this.elements;
		final Object[] thatEls = that.elements;
		for (int i = 0; i < thisSize; i++) {
			// Elements within size must be non-null, because equals is called on each element of
			// this map.
			if (!(thisEls[i].equals(thatEls[i]))) {
				return false;
			}
		}
		return true;
	}

	/**
	 * @see AbstractMap#get(java.lang.Object)
	 */
	@Override
	public final Object get(final Object key) {
		if (key == null) {
			checkElements();
			lookupNullKey();
		} else {
			MapErrors.rejectKey();
		}
		return null;
	}

	/**
	 * @see AbstractMap#hashCode()
	 */
	@Override
	public final int hashCode() {
		checkElements();
		final int thisSize = this.size;
		// A plain sum of element hashes, so it does not depend on order and wraps silently on
		// overflow.
		int hashCode = 0;
		for (int i = 0; i < thisSize; i++) {
			hashCode += this.elements[i].hashCode();
		}
		return hashCode;
	}

	/**
	 * @see AbstractMap#isEmpty()
	 */
	@Override
	public final boolean isEmpty() {
		// Reads size directly without checkElements, so this call never starts a pending sort.
		return size == EMPTY_SIZE;
	}

	/**
	 * @see java.util.TreeMap#put(java.lang.Object, java.lang.Object)
	 */
	@Override
	public final Object put(final Object key, final Object value) {
		// No path stores an entry. A null key throws NullPointerException after the mutability
		// check, so an immutable map reports that instead; every other key throws
		// ClassCastException.
		if (key == null) {
			checkMutable();
			throw new NullPointerException();
		}
		throw new ClassCastException();
	}

	/**
	 * @see AbstractMap#putAll(java.util.Map)
	 */
	@Override
	public final void putAll(final Map map) {
		checkMutable();
		if (map instanceof LazySortedArrayMap) {
			final LazySortedArrayMap that = (LazySortedArrayMap) map;
			// Capacity grows to the combined size before the check below, even though no elements
			// are copied.
			final int numElsNeeded = this.size + that.size;
			ensureCapacity(numElsNeeded);
			final int numElsNeededForSort = this.size + that.size;
			// The two sums are equal, so this test holds whenever the other map is non-empty. With
			// this.size 3 and that.size 2, 3 < 5 is true and the merge failure for that map's
			// first element is thrown; with that.size 0, 3 < 3 is false and nothing happens.
			if (this.size < numElsNeededForSort) {
				throw CommonHelpers.mergeFailure(that.elements[0]);
			}
		} else {
			ensureCapacity(this.size + map.size());
			// Only the first entry is looked at. A null key reads its value, checks mutability and
			// throws NullPointerException; any other key goes to rejectKey. An empty map leaves
			// only the capacity growth behind.
			final Iterator i = map.entrySet().iterator();
			if (i.hasNext()) {
				final Map.Entry e = (Map.Entry)i.next();

				final Object tmpKey = e.getKey();
				if (tmpKey == null) {
					e.getValue();
					checkMutable();
					throw new NullPointerException();
				}
				MapErrors.rejectKey();
				return;
			}
		}
	}

	/**
	 * @see AbstractMap#remove(java.lang.Object)
	 */
	@Override
	public final Object remove(final Object key) {
		// Mutability is checked before sorting, so an immutable map reports the modification
		// attempt even for an absent key.
		checkMutable();
		checkElements();
		if (key == null) {
			lookupNullKey();
		} else {
			MapErrors.rejectKey();
		}
		return null;
	}

	/**
	 * @see AbstractMap#size()
	 */
	@Override
	public final int size() {
		// Sorting first lets any truncation done by checkElements show in the returned count.
		checkElements();
		return size;
	}

	////////////////////////////////////////
	// helpers

	/**
	 * @return always null once the first element has been checked
	 */
	public final SortedEntry first() {
		checkElements();
		final int thisSize = this.size;
		// An empty map throws ArrayIndexOutOfBoundsException with index 0, not
		// NoSuchElementException.
		if (thisSize <= 0) {
			throw new ArrayIndexOutOfBoundsException(0);
		}
		SharedHelpers.checkElement(this.elements[0]);
		return null;
	}
	
	/**
	 * Probes the middle element while looking up a null key.
	 */
	public final void lookupNullKey() {
		int last = this.size;
		// Pre-decrement turns size into the last index, so an empty map (last becomes -1) returns
		// quietly. With size 5 the probe reads slot 4 >>> 1 = 2 and then throws
		// NullPointerException.
		if (--last >= 0) {
			SharedHelpers.checkElement(this.elements[last >>> 1]);
			throw new NullPointerException();
		}
	}

	/**
	 * Sorts the elements on demand and drops what follows the first one.
	 */
	public final void checkElements() {
		// The unlocked read of sorted keeps the already-sorted path free of locking. The second
		// read under the lock stops two threads from sorting the same array twice.
		if ((!immutable) && (!sorted)) {
			synchronized(this) {
				if (!sorted) {
					final int els_length = size;
					// Zero or one element needs no ordering, so this returns early and leaves
					// sorted unchanged.
					if (els_length <= 1) {
						return;
					}
					final Object[] copyOfEls = elements;
					// Sorts only the live slots by natural ordering, so those elements must be
					// mutually Comparable or this throws ClassCastException.
					Arrays.sort(copyOfEls, 0, els_length);
					int numNoDups = 0;
					int i = 0;
					int currentSize;
					while (true) {
						// size is read again on every pass instead of using the cached els_length.
						currentSize = this.size;
						if (i >= currentSize) {
							break;
						}
						final Object[] els = elements;
						SharedHelpers.checkElement(els[i]);
						if (numNoDups > 0) {
							numNoDups--;
							SharedHelpers.checkElement(els[numNoDups]);
							throw new NullPointerException();
						}
						els[numNoDups] = null;
						numNoDups++;
						i++;
					}
					if (numNoDups < currentSize) {
						/* truncate array */
						size = numNoDups;
						final Object[] els = elements;
						// Slots from the new size to the end of the array are cleared so they no
						// longer hold references.
						Arrays.fill(els, numNoDups, els.length, null);
					}
					sorted = true;
				}
			}
		}
	}

	/**
	 * @param elementsArrayMustHave
	 */
	public final void ensureCapacity(final int elementsArrayMustHave) {
		if ((elements != null) && (elements.length != 0)) {
			if (elementsArrayMustHave <= elements.length) {
				// don't need to grow -- already big enough
				return;
			}
			if (!sorted) {
				checkElements();
				if (elementsArrayMustHave <= elements.length) {
					return;
				}
			}
			final Object[] tmp = elements;
			final int elsLength = tmp.length;
			// Grows by half the current length: a 16-slot array asked for 20 grows to 24, and
			// asked for 30 the next test raises it to 30.
			int newSize = elsLength + (elsLength >> 1);
			
			// Comparing by subtraction means a growth step that overflowed to a negative value
			// still ends at a positive length, either the requested size or the cap below.
			if (newSize - elementsArrayMustHave < 0) {
				newSize = elementsArrayMustHave;
			}
			/* cap at the largest safe array size */
			if (newSize - (Integer.MAX_VALUE - 8) > 0) {
				newSize = Integer.MAX_VALUE - 8;
			}
			elements = Arrays.copyOf(tmp, newSize);
		} else {
			// A null or zero-length array is replaced by a fresh one of at least 16 slots, with
			// nothing copied across.
			final int newSize = Math.max(16, elementsArrayMustHave);
			elements = new Object[newSize];
		}
	}

	/**
	 * Reports a modification attempt on an immutable map.
	 */
	public final void checkMutable() {
		// Mutable maps return here; only an immutable map reaches rejectModification.
		if (!immutable) {
			return;
		}
		MapErrors.rejectModification();
	}

}
