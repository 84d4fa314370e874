/*
 * A read-only random-access list whose queries, equality, hashing and iteration are all built from
 * size() and get(int), which subclasses supply. Every mutator throws
 * UnsupportedOperationException. The static factories copy elements into a RegularImmutableList,
 * rejecting nulls, and return the shared RegularImmutableList.EMPTY2 for zero elements; an
 * existing immutable collection is reused unless it is a partial view. Sub-lists and reversals are
 * views over this list, and every iterator is a ListItemIterator created by listIteratorAt after a
 * position check.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

public abstract class ImmutableList extends AbstractImmutableCollection implements List, RandomAccess {
    /**
     * Shared iterator returned by listIteratorAt for every empty list, so iterating an empty list
     * allocates nothing.
     */
    public static final ListItemIterator EMPTY = new ListItemIterator(RegularImmutableList.EMPTY2, 0);

    /**
     * Both elements are null-checked before the two-slot array is handed to fromArray.
     */
    public static RegularImmutableList of(Object obj, Object obj2) {
        Object[] objArr = {obj, obj2};
        ArrayChecks.checkElementsNotNull(2, objArr);
        return fromArray(2, objArr);
    }

    @Override
    public boolean contains(Object obj) {
        // indexOf returns -1 for null, so contains(null) is false.
        return indexOf(obj) >= 0;
    }

    @Override
    public int copyIntoArray(Object[] objArr) {
        int size = this.size();
        for (int i = 0; i < size; i++) {
            objArr[i] = this.get(i);
        }
        return size;
    }

    @Override
    public final AbstractIteratorBase unmodifiableIterator() {
        return this.listIteratorAt(0);
    }

    /**
     * Collections are delegated; for other iterables the empty and single-element cases return
     * without using a builder, and longer ones are added to a builder that starts with capacity 4.
     */
    public static ImmutableList copyOf(Iterable iterable) {
        if (iterable instanceof Collection) {
            return copyOfCollection((Collection) iterable);
        }
        Iterator it = iterable.iterator();
        if (!it.hasNext()) {
            return RegularImmutableList.EMPTY2;
        }
        Object next = it.next();
        if (!it.hasNext()) {
            Object[] objArr = {next};
            ArrayChecks.checkElementsNotNull(1, objArr);
            return fromArray(1, objArr);
        }
        ImmutableListBuilder immutableListBuilder = new ImmutableListBuilder(4);
        immutableListBuilder.add(next);
        while (it.hasNext()) {
            immutableListBuilder.add(it.next());
        }
        return immutableListBuilder.build();
    }

    public static ImmutableList copyOfCollection(Collection collection) {
        if (collection instanceof AbstractImmutableCollection) {
            ImmutableList asImmutableList = ((AbstractImmutableCollection) collection).asImmutableList();
            // A partial view is copied into its own array; any other immutable list is returned as
            // the same instance without copying.
            if (asImmutableList.isPartialView()) {
                Object[] elements = asImmutableList.toArray(AbstractImmutableCollection.EMPTY_ARRAY);
                asImmutableList = ImmutableList.fromArray(elements.length, elements);
            }
            return asImmutableList;
        }
        // Other collections are snapshotted through toArray, and any null element is rejected.
        Object[] elements = collection.toArray();
        ArrayChecks.checkElementsNotNull(elements.length, elements);
        return ImmutableList.fromArray(elements.length, elements);
    }

    @Override
    public final void add(int n, Object object) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean addAll(int n, Collection collection) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (!(object instanceof List)) {
            return false;
        }
        List list = (List)object;
        int n = this.size();
        if (n != list.size()) {
            return false;
        }
        // Random-access lists are compared by index; others are walked with two iterators in step.
        if (list instanceof RandomAccess) {
            int n2 = 0;
            while (n2 < n) {
                if (!BillingResults.equalsElement(this.get(n2), list.get(n2))) {
                    return false;
                }
                ++n2;
            }
            return true;
        }
        Iterator iterator2 = this.iterator();
        Iterator iterator3 = list.iterator();
        // Sizes already match, so the loop ends either when both iterators are exhausted (equal)
        // or at the first unequal pair.
        do {
            if (iterator2.hasNext()) continue;
            if (!iterator3.hasNext()) return true;
            return false;
        } while (iterator3.hasNext() && BillingResults.equalsElement(iterator2.next(), iterator3.next()));
        return false;
    }

    @Override
    public final int hashCode() {
        // Same formula as List.hashCode, hash = 31 * hash + element hash; for [a, b] that is 31 *
        // (31 + a) + b. The double complement leaves the value unchanged, and elements are hashed
        // without a null check.
        int hash = 1;
        int size = this.size();
        int i = 0;
        while (i < size) {
            Object element = this.get(i);
            hash = ~~(element.hashCode() + hash * 31);
            ++i;
        }
        return hash;
    }

    @Override
    public int indexOf(Object object) {
        // Elements are never null, so a null argument returns -1 without scanning.
        if (object == null) {
            return -1;
        }
        int size = this.size();
        int i = 0;
        while (i < size) {
            if (object.equals(this.get(i))) {
                return i;
            }
            ++i;
        }
        return -1;
    }

    @Override
    public Iterator iterator() {
        return this.listIteratorAt(0);
    }

    @Override
    public int lastIndexOf(Object object) {
        if (object == null) {
            return -1;
        }
        // Scans from the last index down so the highest matching position is returned.
        int i = this.size();
        --i;
        while (i >= 0) {
            if (object.equals(this.get(i))) {
                return i;
            }
            --i;
        }
        return -1;
    }

    @Override
    public ListIterator listIterator() {
        return this.listIteratorAt(0);
    }

    @Override
    public ListIterator listIterator(int n) {
        return this.listIteratorAt(n);
    }

    @Override
    public final Object remove(int n) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final Object set(int n, Object object) {
        throw new UnsupportedOperationException();
    }

    @Override
    public List subList(int n, int n2) {
        return this.subListRange(n, n2);
    }

    public ImmutableList subListRange(int fromIndex, int toIndex) {
        // The full range returns this list and an empty range the shared empty list; otherwise a
        // view is made, so size 5 with range 1 to 4 gives a 3-element ImmutableSubList.
        Preconditions5.checkSubListBounds(fromIndex, toIndex, this.size());
        int length = toIndex - fromIndex;
        if (length == this.size()) {
            return this;
        }
        if (length == 0) {
            return RegularImmutableList.EMPTY2;
        }
        return new ImmutableSubList(this, fromIndex, length);
    }

    public ImmutableList reverse() {
        // A list of zero or one element is its own reverse.
        if (this.size() <= 1) {
            return this;
        }
        return new ReverseList(this);
    }

    @Override
    public final ImmutableList asImmutableList() {
        return this;
    }

    public final ListItemIterator listIteratorAt(int n) {
        // Position may equal size(), which places the iterator after the last element.
        Preconditions5.checkPositionIndex(n, this.size());
        if (this.isEmpty()) {
            return EMPTY;
        }
        ListItemIterator listItemIterator = new ListItemIterator(this, n);
        return listItemIterator;
    }

    public static RegularImmutableList fromArray(int n, Object[] objectArray) {
        // n is how many leading slots of the array are used; 0 gives the shared empty list.
        if (n == 0) {
            return RegularImmutableList.EMPTY2;
        }
        RegularImmutableList regularImmutableList = new RegularImmutableList(n, objectArray);
        return regularImmutableList;
    }

    public static ImmutableListBuilder builder() {
        return new ImmutableListBuilder(4);
    }
}
