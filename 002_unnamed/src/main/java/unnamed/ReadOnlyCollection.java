/*
 * Read-only collection base in which every mutator throws UnsupportedOperationException, whatever
 * value kind holds. kind is fixed at construction and only picks which set of hooks toArray uses:
 * the first set for 0, the second for 1, and the third for any other value. Subclasses supply
 * size, iteration and the copyInto methods. An optional backing array with start and end bounds
 * lets toArray copy a range directly when a new array is needed. spliterator reports the same
 * characteristics for every kind.
 */
package unnamed;

import java.io.Serializable;
import java.util.AbstractCollection;
import java.util.Arrays;
import java.util.Collection;
import java.util.Objects;
import java.util.Spliterator;
import java.util.Spliterators;

public abstract class ReadOnlyCollection extends AbstractCollection implements Serializable
{
    /**
     * Three separate zero-length arrays, one per kind, are passed by toArray() so that the result
     * is a plain Object[] sized to the collection. For an empty collection, the shared array
     * itself is returned.
     */
    public static final Object[] EMPTY_ARRAY;
    public static final Object[] EMPTY_ARRAY_ONE;
    public static final Object[] EMPTY_ARRAY_TWO;
    public final byte kind;
    
    public ReadOnlyCollection(final byte kind) {
        this.kind = kind;
    }
    
    static {
        EMPTY_ARRAY = new Object[0];
        EMPTY_ARRAY_ONE = new Object[0];
        EMPTY_ARRAY_TWO = new Object[0];
    }
    
    /**
     * Marked final, so no subclass can make this collection accept additions; the other mutators
     * are final for the same reason.
     */
    public final boolean add(final Object o) {
        switch (this.kind) {
            default: {
                throw new UnsupportedOperationException();
            }
            case 1: {
                throw new UnsupportedOperationException();
            }
            case 0: {
                throw new UnsupportedOperationException();
            }
        }
    }
    
    public final boolean addAll(final Collection collection) {
        switch (this.kind) {
            default: {
                throw new UnsupportedOperationException();
            }
            case 1: {
                throw new UnsupportedOperationException();
            }
            case 0: {
                throw new UnsupportedOperationException();
            }
        }
    }
    
    public final void clear() {
        int n = -67108874 + 1;
        switch (this.kind) {
            default: {
                throw new UnsupportedOperationException();
            }
            case 1: {
                throw new UnsupportedOperationException();
            }
            case 0: {
                throw new UnsupportedOperationException();
            }
        }
    }
    
    /**
     * Each copyInto method writes the elements from index 0 of an array that is at least size()
     * long; toArray ignores its int result.
     */
    public abstract int copyIntoFirst(final Object[] array);
    
    public abstract int copyIntoSecond(final Object[] array);
    
    public abstract int copyIntoThird(final Object[] array);
    
    public abstract Object[] getFirstArray();
    
    /**
     * Default range 0 to 0. A subclass whose getFirstArray returns an array must override both
     * bounds, or the direct copy yields an empty array.
     */
    public int getFirstEnd() {
        return 0;
    }
    
    public int getFirstStart() {
        return 0;
    }
    
    /**
     * Null by default, which sends toArray to the copyIntoSecond path. A subclass that returns an
     * array must also override getSecondStart and getSecondEnd, which otherwise throw.
     */
    public Object[] getSecondArray() {
        return null;
    }
    
    public int getSecondEnd() {
        throw new UnsupportedOperationException();
    }
    
    public int getSecondStart() {
        throw new UnsupportedOperationException();
    }
    
    /**
     * The same rule applies as for the second set: returning an array requires overriding the
     * third start and end.
     */
    public Object[] getThirdArray() {
        return null;
    }
    
    public int getThirdEnd() {
        throw new UnsupportedOperationException();
    }
    
    public int getThirdStart() {
        throw new UnsupportedOperationException();
    }
    
    public final boolean remove(final Object o) {
        switch (this.kind) {
            default: {
                throw new UnsupportedOperationException();
            }
            case 1: {
                throw new UnsupportedOperationException();
            }
            case 0: {
                throw new UnsupportedOperationException();
            }
        }
    }
    
    public final boolean removeAll(final Collection collection) {
        switch (this.kind) {
            default: {
                throw new UnsupportedOperationException();
            }
            case 1: {
                throw new UnsupportedOperationException();
            }
            case 0: {
                throw new UnsupportedOperationException();
            }
        }
    }
    
    public final boolean retainAll(final Collection collection) {
        switch (this.kind) {
            default: {
                throw new UnsupportedOperationException();
            }
            case 1: {
                throw new UnsupportedOperationException();
            }
            case 0: {
                throw new UnsupportedOperationException();
            }
        }
    }
    
    public final Spliterator spliterator() {
        switch (this.kind) {
            default: {
                return Spliterators.spliterator(this, 1296);
            }
            case 1: {
                return Spliterators.spliterator(this, 1296);
            }
            case 0: {
                return Spliterators.spliterator(this, 1296);
            }
        }
    }
    
    public final Object[] toArray() {
        int n = 0xff7fffe8 ^ 0x5d;
        switch (this.kind) {
            default: {
                return this.toArray(ReadOnlyCollection.EMPTY_ARRAY_TWO);
            }
            case 1: {
                return this.toArray(ReadOnlyCollection.EMPTY_ARRAY_ONE);
            }
            case 0: {
                return this.toArray(ReadOnlyCollection.EMPTY_ARRAY);
            }
        }
    }
    
    /**
     * Follows the Collection.toArray(T[]) contract. Example with size 3: a length-0 argument
     * becomes a new array of its component type with length 3. A length-5 argument is filled in
     * place, with [3] set to null and [4] left as it was.
     */
    public final Object[] toArray(final Object[] array) {
        switch (this.kind) {
            default: {
                Objects.requireNonNull(array);
                final int size = this.size();
                final int n = array.length;
                Object[] copy;
                if (n < size) {
                    // When there is a backing array, the range is copied straight into a new array
                    // of the argument's runtime type, and copyIntoThird is skipped.
                    final Object[] thirdArray = this.getThirdArray();
                    if (thirdArray != null) {
                        return Arrays.copyOfRange(thirdArray, this.getThirdStart(), this.getThirdEnd(), array.getClass());
                    }
                    Object[] copy2 = array;
                    // Shrinking to length 0 first keeps the caller's old elements out of the grown
                    // copy, so slots that copyIntoThird does not write stay null.
                    if (n != 0) {
                        copy2 = Arrays.copyOf(array, 0);
                    }
                    copy = Arrays.copyOf(copy2, size);
                }
                else {
                    copy = array;
                    if (n > size) {
                        // The null after the last element marks where the data ends for callers
                        // reading a larger array.
                        array[size] = null;
                        copy = array;
                    }
                }
                // Fills the chosen array starting at index 0.
                this.copyIntoThird(copy);
                return copy;
            }
            case 1: {
                // Kinds 1 and 0 repeat the same steps, using the second and the first hooks.
                Objects.requireNonNull(array);
                final int size2 = this.size();
                final int n2 = array.length;
                Object[] copy3;
                if (n2 < size2) {
                    final Object[] secondArray = this.getSecondArray();
                    if (secondArray != null) {
                        return Arrays.copyOfRange(secondArray, this.getSecondStart(), this.getSecondEnd(), array.getClass());
                    }
                    Object[] copy4 = array;
                    if (n2 != 0) {
                        copy4 = Arrays.copyOf(array, 0);
                    }
                    copy3 = Arrays.copyOf(copy4, size2);
                }
                else {
                    copy3 = array;
                    if (n2 > size2) {
                        array[size2] = null;
                        copy3 = array;
                    }
                }
                this.copyIntoSecond(copy3);
                return copy3;
            }
            case 0: {
                Objects.requireNonNull(array);
                final int size3 = this.size();
                final int n3 = array.length;
                Object[] copy5;
                if (n3 < size3) {
                    final Object[] firstArray = this.getFirstArray();
                    if (firstArray != null) {
                        return Arrays.copyOfRange(firstArray, this.getFirstStart(), this.getFirstEnd(), array.getClass());
                    }
                    Object[] copy6 = array;
                    if (n3 != 0) {
                        copy6 = Arrays.copyOf(array, 0);
                    }
                    copy5 = Arrays.copyOf(copy6, size3);
                }
                else {
                    copy5 = array;
                    if (n3 > size3) {
                        array[size3] = null;
                        copy5 = array;
                    }
                }
                this.copyIntoFirst(copy5);
                return copy5;
            }
        }
    }
}
