/*
 * Map over an array of elements whose first count slots are live, with sorting deferred until it
 * is needed. A false compact flag marks a pending sort, and sortIfNeeded sorts and trims under the
 * instance lock before size, equals, hashCode, entrySet and key operations read the data. When the
 * sorted flag is true, checkMutable routes every mutator to Errors.throwImmutable. Key lookups
 * take a null-key probe path and send any other key to Errors.throwUnsupported.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.Arrays;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public final class SortedArrayMap extends AbstractMap {

  /**
   * When true, mutators are rejected and sortIfNeeded returns at once.
   */
  public boolean sorted = false;
  /**
   * Backing array; only the first count slots are compared, hashed or sorted.
   */
  public Object[] elements = null;
  public int count = 0;
  /**
   * True when no sort is pending; volatile so the unlocked check in sortIfNeeded sees writes made
   * under the lock.
   */
  public volatile boolean compact = true;
  /**
   * The entry view is created lazily and reused by later entrySet calls.
   */
  public volatile MapViewSet entrySetCache;

  public SortedArrayMap() {
    super();
  }

  @Override
  public final void clear() {
    checkMutable();
    // Clearing an empty map changes nothing; otherwise the array is dropped, so the next growth
    // allocates a fresh one.
    if (count != 0) {
      elements = null;
      count = 0;
      compact = true;
    }
  }

  @Override
  public final boolean containsKey(Object key) {
    if (key == null) {
      sortIfNeeded();
      throwOnNullKey();
    } else {
      Errors.throwUnsupported();
    }
    return false;
  }

  @Override
  public final Set entrySet() {
    sortIfNeeded();
    if (entrySetCache == null) {
      entrySetCache = new MapViewSet(this, (byte) 3);
    }
    return entrySetCache;
  }

  @Override
  public final boolean equals(Object object) {
    if (this == object) {
      return true;
    }
    // Other map types fall back to AbstractMap's entry-by-entry comparison.
    if (!(object instanceof SortedArrayMap)) {
      return super.equals(object);
    }
    SortedArrayMap map = (SortedArrayMap) object;
    // Both maps are sorted first, so equal contents line up index by index.
    sortIfNeeded();
    int size = count;
    map.sortIfNeeded();
    if (size != map.count) {
      return false;
    }
    Object[] thisElements = elements;
    Object[] others = map.elements;
    for (int index = 0; index < size; index++) {
      if (!(thisElements[index]).equals(others[index])) {
        return false;
      }
    }
    return true;
  }

  @Override
  public final Object get(Object key) {
    if (key == null) {
      sortIfNeeded();
      throwOnNullKey();
    } else {
      Errors.throwUnsupported();
    }
    return null;
  }

  @Override
  public final int hashCode() {
    sortIfNeeded();
    int size = count;
    int result = 0;
    for (int index = 0; index < size; index++) {
      // Summing element hashes keeps the result independent of order, as the Map contract expects.
      result += elements[index].hashCode();
    }
    return result;
  }

  @Override
  public final boolean isEmpty() {
    // Unlike size, this reads count without triggering sortIfNeeded.
    return count == 0;
  }

  @Override
  public final Object put(Object key, Object value) {
    if (key != null) {
      throw new ClassCastException();
    }
    checkMutable();
    throw null;
  }

  @Override
  public final void putAll(Map map) {
    checkMutable();
    if (!(map instanceof SortedArrayMap)) {
      // For other map types, room for the combined size is reserved before any entry is examined.
      ensureCapacity(count + map.size());
      Iterator iterator = map.entrySet().iterator();
      if (iterator.hasNext()) {
        Map.Entry entry = (Map.Entry) iterator.next();
        if (entry.getKey() == null) {
          entry.getValue();
          checkMutable();
          throw null;
        }
        Errors.throwUnsupported();
        return;
      }
      return;
    }
    SortedArrayMap other = (SortedArrayMap) map;
    ensureCapacity(this.count + other.count);
    int size = this.count;
    // This holds whenever the other map has entries (for example 3 < 2 + 3), and then the result
    // of duplicateKey for its first element is thrown.
    if (size < other.count + size) {
      throw HashCombiner.duplicateKey(other.elements[0]);
    }
  }

  @Override
  public final Object remove(Object key) {
    checkMutable();
    sortIfNeeded();
    if (key == null) {
      throwOnNullKey();
    } else {
      Errors.throwUnsupported();
    }
    return null;
  }

  @Override
  public final int size() {
    sortIfNeeded();
    return count;
  }

  /**
   * Called at the start of clear, putAll and remove, and by put after its key check.
   */
  public final void checkMutable() {
    if (!sorted) {
      return;
    }
    Errors.throwImmutable();
  }

  public final ComparableEntry firstEntry() {
    sortIfNeeded();
    // An empty map is rejected with index 0 reported out of bounds.
    if (count <= 0) {
      throw new ArrayIndexOutOfBoundsException(0);
    }
    Checks.checkNotNull(elements[0]);
    return null;
  }

  public final void ensureCapacity(int minCapacity) {
    Object[] currentElements = elements;
    // The first allocation is 16 slots, or minCapacity if larger; ensureCapacity(5) on a null
    // array gives 16.
    if (currentElements == null || currentElements.length == 0) {
      elements = new Object[Math.max(16, minCapacity)];
      return;
    }
    int currentCapacity = currentElements.length;
    if (minCapacity > currentCapacity) {
      // A pending sort runs first, and growth is skipped if the array is then already large
      // enough.
      if (!compact) {
        sortIfNeeded();
        if (minCapacity <= elements.length) {
          return;
        }
      }
      currentElements = elements;
      currentCapacity = currentElements.length;
      // Example: a length of 16 gives 24; a request for 30 exceeds that, so 30 is used instead.
      int newCapacity = currentCapacity + (currentCapacity >> 1);
      newCapacity = (newCapacity - minCapacity < 0) ? minCapacity : newCapacity;
      // Grow by half, capped just below Integer.MAX_VALUE
      newCapacity =
          (newCapacity - 2147483639 > 0)
              ? 2147483639
              : newCapacity;
      // The copy keeps existing elements in place and pads the new slots with null.
      elements = Arrays.copyOf(currentElements, newCapacity);
    }
  }

  public final void throwOnNullKey() {
    // Probes the middle live slot, so a count of 5 gives index 2; an empty map returns without
    // throwing.
    int searchIndex = count - 1;
    if (searchIndex >= 0) {
      Checks.checkNotNull(elements[(searchIndex >>> 1)]);
      throw null;
    }
  }

  public final void sortIfNeeded() {
    // This fast path takes no lock; the check inside the lock repeats it for threads that raced
    // here.
    if (sorted || compact) {
      return;
    }

    synchronized (this) {
      // Rechecked under the lock so a thread that waited does not sort again after another thread
      // finished.
      if (compact) {
        return;
      }
      int size = count;
      // Zero or one live entry needs no sort, and compact stays false in that case.
      if (size <= 1) {
        return;
      }
      Object[] data = elements;
      // Arrays.sort uses natural ordering, so the live elements must be mutually Comparable.
      Arrays.sort(data, 0, size);

      // Checks each element in order, then trims the unused tail
      int writeIndex = 0;

      for (int index = 0; index < count; index++) {
        Object[] current = elements;
        Checks.checkNotNull(current[index]);
        if (writeIndex > 0) {
          writeIndex--;
          Checks.checkNotNull(current[writeIndex]);
          throw null;
        }
        current[writeIndex] = null;
        writeIndex++;
      }

      // When fewer slots were kept than were live, count shrinks and the tail is cleared to null.
      if (writeIndex < count) {
        this.count = writeIndex;
        Arrays.fill(elements, writeIndex, elements.length, null);
      }

      // Marks the sort as done, so later calls take the unlocked fast path.
      this.compact = true;
    }
  }
}
