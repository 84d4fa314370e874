/*
 * Immutable set holding exactly one non-null element. Membership, hashing, iteration and copying
 * all go straight to that element.
 */
package unnamed;

import java.util.Iterator;

public final class SingletonImmutableSet extends AbstractSet2 {
    public final transient Object element;

    public SingletonImmutableSet(Object element) {
        // Throws NullPointerException for a null element, which the other methods rely on since
        // they call methods on it.
        element.getClass();
        this.element = element;
    }

    @Override
    public final boolean contains(Object obj) {
        return this.element.equals(obj);
    }

    @Override
    public final int hashCode() {
        // Matches the Set contract, where the hash is the sum of the element hashes.
        return this.element.hashCode();
    }

    @Override
    public final Iterator iterator() {
        return singletonIterator();
    }

    @Override
    public final int size() {
        return 1;
    }

    @Override
    public final String toString() {
        return "[" + this.element.toString() + "]";
    }

    @Override
    public final int copyIntoArray(Object[] target) {
        // Requires target to have at least one slot. It writes index 0 and reports one element
        // copied.
        target[0] = this.element;
        return 1;
    }

    @Override
    public final AbstractIteratorBase singletonIterator() {
        return new SingleValueIterator2(this.element);
    }

    @Override
    public final ImmutableList asImmutableList() {
        ListItemIterator listItemIterator = ImmutableList.EMPTY;
        Object[] elements = {this.element};
        ArrayChecks.checkElements(1, elements);
        return ImmutableList.fromArray(1, elements);
    }

    @Override
    public final boolean isPartialView() {
        return false;
    }
}
