/*
 * Base for read-only lists. The four index-based mutators always throw
 * UnsupportedOperationException, while equals, hashCode, indexOf and lastIndexOf are derived from
 * iteration. Iterators and sub-lists are built by helper classes that receive this list and, for
 * list iterators, the start position.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

public abstract class ReadOnlyList<E> extends AbstractCollectionBase<E> implements List<E> {

    public ReadOnlyList() {
        super();
    }

    public ReadOnlyList(int unused) {}

    @Override
    public final void add(int index, E element) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final boolean addAll(int index, Collection<? extends E> elements) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final E remove(int index) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final E set(int index, E element) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof List)) {
            return false;
        }
        List list = (List) other;
        // Comparing sizes first lets the loop below call otherIter.next without checking hasNext,
        // since both lists then yield the same number of elements.
        if (size() != list.size()) {
            return false;
        }
        Iterator myIter = iterator();
        Iterator otherIter = list.iterator();
        while (myIter.hasNext()) {
            Object myElem = myIter.next();
            Object otherElem = otherIter.next();
            // Intrinsics.areEqual is null-safe, so two null elements in the same position count as
            // equal.
            if (!Intrinsics.areEqual(myElem, otherElem)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int hash = 1;
        Iterator iter = iterator();
        while (iter.hasNext()) {
            Object elem = iter.next();
            // Same formula as List.hashCode, so equal lists from other implementations hash alike.
            // Example: [a, null] gives (31 + a.hashCode()) * 31. Overflow wraps silently.
            hash = hash * 31 + (elem != null ? elem.hashCode() : 0);
        }
        return hash;
    }

    @Override
    public int indexOf(Object element) {
        Iterator iter = iterator();
        int index = 0;
        while (iter.hasNext()) {
            if (Intrinsics.areEqual(iter.next(), element)) {
                return index;
            }
            // Returns the first matching position, or -1 when nothing matches, including for an
            // empty list.
            index++;
        }
        return -1;
    }

    @Override
    public Iterator iterator() {
        return new ElementIterator2(this, (byte) 0);
    }

    @Override
    public int lastIndexOf(Object element) {
        // Starts past the last element and walks backwards, so the first match found is the last
        // one in the list.
        ListIterator iter = listIterator(size());
        while (iter.hasPrevious()) {
            if (Intrinsics.areEqual(iter.previous(), element)) {
                // After previous(), nextIndex() is the index of the element just returned.
                // Example: size 3 with a match at index 1 returns 1.
                return iter.nextIndex();
            }
        }
        return -1;
    }

    @Override
    public ListIterator listIterator() {
        return new ReadOnlyListIterator(this, 0);
    }

    @Override
    public ListIterator listIterator(int index) {
        return new ReadOnlyListIterator(this, index);
    }

    @Override
    public List subList(int fromIndex, int toIndex) {
        return new ReadOnlySubList(this, fromIndex, toIndex);
    }
}
