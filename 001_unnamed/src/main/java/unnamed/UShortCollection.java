/*
 * Read-only Collection of unsigned short values: add, addAll, clear, remove, removeAll and
 * retainAll all throw UnsupportedOperationException with one fixed message. Iteration goes through
 * UShortIterator, which wraps each short of an array in a UShortValue. Both toArray forms are
 * delegated to CollectionArrays, which read from this collection.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.NoSuchElementException;
import kotlin.jvm.internal.markers.KMappedMarker;

// The backing storage is never set here, so every lookup of it fails.
public final class UShortCollection implements Collection, KMappedMarker {

    @Override
    public final boolean add(Object element) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final boolean addAll(Collection collection) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final void clear() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final boolean contains(Object element) {
        if (element instanceof UShortValue) {
            throw null;
        }
        return false;
    }

    /**
     * An empty argument returns true before any element is examined.
     */
    @Override
    public final boolean containsAll(Collection collection) {
        Iterable p0 = collection;
        if (((Collection) p0).isEmpty()) {
            return true;
        } else {
            for (Object element : p0) {
                if (element instanceof UShortValue) {
                    throw null;
                }
                return false;
            }
            return true;
        }
    }

    /**
     * Only another UShortCollection can compare equal.
     */
    @Override
    public final boolean equals(Object other) {
        return other instanceof UShortCollection && CompareUtils.safeEquals(null, null);
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode((short[]) null);
    }

    @Override
    public final boolean isEmpty() {
        throw null;
    }

    @Override
    public final Iterator<UShortValue> iterator() {
        return new UShortIterator(null);
    }

    @Override
    public final boolean remove(Object o) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final boolean removeAll(Collection collection) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final boolean retainAll(Collection collection) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final int size() {
        throw null;
    }

    @Override
    public final Object[] toArray() {
        return CollectionArrays.toArray(this);
    }

    @Override
    public final Object[] toArray(Object[] array) {
        return CollectionArrays.toTypedArray(this, array);
    }

    @Override
    public final String toString() {
        // The storage text comes from Arrays.toString, wrapped as UShortArray(storage=...).
        return "UShortArray(storage=" + Arrays.toString((short[]) null) + ")";
    }

    /**
     * Forward-only cursor over a short array that cannot remove; each value comes back wrapped in
     * a new UShortValue.
     */
    public static final class UShortIterator implements Iterator, KMappedMarker {

        public final short[] storage;
        /**
         * Next position to read, starting at 0.
         */
        public int index;

        public UShortIterator(short[] storage) {
            this.storage = storage;
        }

        @Override
        public final boolean hasNext() {
            // Example: for a length-3 array, true while index is 0, 1 or 2.
            return index < storage.length;
        }

        @Override
        public final Object next() {
            int i = index;
            // Reading past the end throws NoSuchElementException with the index as message and
            // leaves index unchanged.
            if (i >= storage.length) {
                throw new NoSuchElementException(String.valueOf(index));
            } else {
                // index advances before the value is returned, so each position is handed out
                // once.
                index = i + 1;
                short s = storage[i];
                return new UShortValue(s);
            }
        }

        @Override
        public final void remove() {
            throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }
    }
}
