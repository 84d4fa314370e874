/*
 * Read-only collection of unsigned-int boxes. Every mutator throws UnsupportedOperationException.
 * contains and containsAll accept only UIntBox elements and delegate the lookup of each box's int
 * data to CollectionUtils.containsInt. Iteration goes through the nested iterator, which walks an
 * int array by index and wraps each value in a new UIntBox. The array conversions delegate to
 * helpers that build the arrays from this collection.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.NoSuchElementException;
import kotlin.jvm.internal.markers.KMappedMarker;

public final class UIntArrayCollection implements Collection, KMappedMarker {

    @Override
    public final boolean add(Object obj) {
        // Every mutator throws this same exception, which keeps the collection read-only.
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
    public final boolean contains(Object obj) {
        // Objects that are not UIntBox are never contained, so a query with a mixed-type value
        // returns false instead of throwing.
        if (!(obj instanceof UIntBox)) {
            return false;
        }
        return CollectionUtils.containsInt(null, ((UIntBox) obj).data);
    }

    @Override
    public final boolean containsAll(Collection collection) {
        // An empty argument collection returns true. Otherwise the first element that is not a
        // contained UIntBox makes the result false and stops the scan.
        if (!collection.isEmpty()) {
            for (Object obj : collection) {
                if (obj instanceof UIntBox && CollectionUtils.containsInt(null, ((UIntBox) obj).data)) {
                    continue;
                }
                return false;
            }
        }
        return true;
    }

    @Override
    public final boolean equals(Object obj) {
        return obj instanceof UIntArrayCollection && CompareUtils.safeEquals(null, null);
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode((int[]) null);
    }

    @Override
    public final boolean isEmpty() {
        throw null;
    }

    @Override
    public final Iterator<UIntBox> iterator() {
        return new UIntArrayIterator(null);
    }

    @Override
    public final boolean remove(Object obj) {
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
        return CollectionArrays.toObjectArray(this);
    }

    @Override
    public final String toString() {
        return "UIntArray(storage=" + Arrays.toString((int[]) null) + ")";
    }

    @Override
    public final Object[] toArray(Object aobj[]) {
        return CollectionArrays.toTypedArray(this, aobj);
    }

    /**
     * Index-based iterator that starts at 0 and advances one element per call to next.
     */
    public static final class UIntArrayIterator implements Iterator, KMappedMarker {

        public int index;
        public final int storage[];

        public UIntArrayIterator(int ai[]) {
            storage = ai;
        }

        @Override
        public final boolean hasNext() {
            return index < storage.length;
        }

        @Override
        public final Object next() {
            int i = index;
            int ai[] = storage;
            // Past the end it throws NoSuchElementException with the current index as message,
            // e.g. "3" for a 3-element array.
            if (i >= ai.length) {
                throw new NoSuchElementException(String.valueOf(index));
            }
            index = i + 1;
            int value = ai[i];
            // Each call allocates a new box, so two calls that return equal ints still return
            // distinct objects.
            return new UIntBox(value);
        }

        @Override
        public final void remove() {
            // Removal is rejected like the collection's own mutators, so iteration cannot change
            // the data.
            throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }
    }
}
