/*
 * Immutable set of exactly one element; size is always 1, and membership, hashing, iteration and
 * text all come from that single value.
 */
package unnamed;

import java.util.Iterator;

public final class SingletonSet extends ImmutableSetBase2 {
    public final transient Object value;

    public SingletonSet(Object obj) {
        super((byte) 2);
        this.value = obj;
    }

    @Override // java.util.Set
    public final boolean contains(Object obj) {
        // Calls equals on the stored value, so the value must be non-null, or contains, hashCode
        // and toString throw NullPointerException.
        return this.value.equals(obj);
    }

    @Override // unnamed.ImmutableSetBase2
    public final int copyIntoThird(Object[] objArr) {
        // Writes the element at index 0 and reports one element written; the array needs at least
        // one slot.
        objArr[0] = this.value;
        return 1;
    }

    @Override // java.util.Set
    public final int hashCode() {
        // Matches the Set contract's sum of element hashes, which for one element is that
        // element's hash.
        return this.value.hashCode();
    }

    @Override // unnamed.ImmutableSetBase2, java.util.Set, java.util.Collection, java.lang.Iterable
    public final Iterator iterator() {
        return new SingletonIterator(this.value);
    }

    @Override // java.util.Set
    public final int size() {
        return 1;
    }

    @Override // unnamed.ImmutableSetBase2, java.lang.Object
    public final String toString() {
        return StringFormatter.format("[", this.value.toString(), "]");
    }
}
