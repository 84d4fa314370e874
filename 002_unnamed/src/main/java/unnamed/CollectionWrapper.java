/*
 * Presents one of two backing stores through java.util.Collection, with the byte $kind choosing
 * the store. Kind 0 forwards reads and mutations to a MutableObjectSet it creates itself. Kind 1
 * forwards reads to a supplied ReadOnlyCollection2 and throws UnsupportedOperationException from
 * every mutating method. Both kinds throw from removeIf.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.function.Predicate;

public final class CollectionWrapper implements Collection, ChildCollection {
    // 0: mutable view of a MutableObjectSet, 1: read-only view of a ReadOnlyCollection2
    public final byte $kind;
    public final Object target;

    /**
     * Both kinds build the array through CollectionArrays from this wrapper, so the result
     * reflects size() and iterator().
     */
    @Override // java.util.Collection
    public final Object[] toArray() {
        switch (this.$kind) {
            case 0:
                return CollectionArrays.toArray(this);
            default:
                return CollectionArrays.toArray(this);
        }
    }

    /**
     * Creates and owns a fresh empty set, so no outside reference to the backing set exists.
     */
    public CollectionWrapper() {
        this.$kind = (byte) 0;
        MutableObjectSet set = ObjectSets.create();
        this.target = set;
    }

    /**
     * Wraps the given read-only collection directly. Later changes to it are visible through this
     * wrapper.
     */
    public CollectionWrapper(ReadOnlyCollection2 buffer) {
        this.$kind = (byte) 1;
        this.target = buffer;
    }

    /**
     * Kind 0 walks the set with a cursor-based iterator. Kind 1 builds its iterator from a
     * SequenceBuilder that is given this wrapper.
     */
    @Override // java.util.Collection, java.lang.Iterable
    public final Iterator iterator() {
        switch (this.$kind) {
            case 0:
                return new ObjectSetIterator(new ObjectSetCursor((MutableObjectSet) this.target));
            default:
                return AdSdkInitializer.buildIterator(new SequenceBuilder(this, null, (byte) 3));
        }
    }

    @Override // java.util.Collection
    public final Object[] toArray(Object[] array) {
        switch (this.$kind) {
            case 0:
                return CollectionArrays.toArray(this, array);
            default:
                return CollectionArrays.toArray(this, array);
        }
    }

    /**
     * Returns whatever the backing set's remove reports.
     */
    @Override // java.util.Collection
    public final boolean remove(Object element) {
        switch (this.$kind) {
            case 0:
                return ((MutableObjectSet) this.target).remove(element);
            default:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }
    }

    @Override // java.util.Collection
    public final boolean containsAll(Collection elements) {
        byte b = this.$kind;
        Object target2 = this.target;
        switch (b) {
            case 0:
                MutableObjectSet mutableObjectSet = (MutableObjectSet) target2;
                // Stops at the first element the set lacks. An empty argument never enters the
                // loop and returns true.
                for (Object obj : elements) {
                    if (!mutableObjectSet.contains(obj)) {
                        return false;
                    }
                }
                return true;
            default:
                // An empty argument returns true at once, which is the same answer the loop would
                // give.
                if (elements.isEmpty()) {
                    return true;
                }
                for (Object obj2 : elements) {
                    if (!((ReadOnlyCollection2) target2).contains(obj2)) {
                        return false;
                    }
                }
                return true;
        }
    }

    @Override // java.util.Collection
    public final boolean removeAll(Collection elements) {
        switch (this.$kind) {
            case 0:
                return ((MutableObjectSet) this.target).removeAll(elements);
            default:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }
    }

    @Override // java.util.Collection
    public final boolean retainAll(Collection elements) {
        switch (this.$kind) {
            case 0:
                return ((MutableObjectSet) this.target).retainAll(elements);
            default:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }
    }

    /**
     * Both kinds read the size field directly rather than calling a method.
     */
    @Override // java.util.Collection
    public final int size() {
        byte b = this.$kind;
        Object target2 = this.target;
        switch (b) {
            case 0:
                return ((MutableObjectSet) target2).size;
            default:
                return ((ReadOnlyCollection2) target2).size;
        }
    }

    @Override // java.util.Collection
    public final void clear() {
        switch (this.$kind) {
            case 0:
                ((MutableObjectSet) this.target).clear();
                return;
            default:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }
    }

    @Override // java.util.Collection
    public final boolean add(Object element) {
        switch (this.$kind) {
            case 0:
                return ((MutableObjectSet) this.target).add(element);
            default:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }
    }

    @Override // java.util.Collection
    public final boolean contains(Object element) {
        byte b = this.$kind;
        Object target2 = this.target;
        switch (b) {
            case 0:
                return ((MutableObjectSet) target2).contains(element);
            default:
                return ((ReadOnlyCollection2) target2).contains(element);
        }
    }

    @Override // java.util.Collection
    public final boolean addAll(Collection elements) {
        switch (this.$kind) {
            case 0:
                return ((MutableObjectSet) this.target).addAll(elements);
            default:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }
    }

    @Override // java.util.Collection
    public final boolean isEmpty() {
        byte b = this.$kind;
        Object target2 = this.target;
        switch (b) {
            case 0:
                // Empty means the set's size field is zero.
                return ((MutableObjectSet) target2).size == 0;
            default:
                return ((ReadOnlyCollection2) target2).isEmpty();
        }
    }

    /**
     * Kind 1 prints its elements joined between square brackets. Kind 0 falls back to
     * Object.toString, which shows the class and hash rather than the contents.
     */
    @Override // java.lang.Object
    public final String toString() {
        switch (this.$kind) {
            case 1:
                return CollectionsKt.joinToString(this, null, "[", "]", 0, null, 57);
            default:
                return super.toString();
        }
    }

    /**
     * Both kinds throw here, including the mutable kind 0.
     */
    @Override // java.util.Collection
    public final boolean removeIf(Predicate filter) {
        switch (this.$kind) {
            case 0:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            default:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }
    }
}
