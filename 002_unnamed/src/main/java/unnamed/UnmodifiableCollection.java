/*
 * Read-only collection base whose kind byte selects one of three parallel code paths. Kind 0 uses
 * fillArray, getBackingArray and getStartIndex/getEndIndex; kind 1 uses the secondary methods with
 * start/end positions; any other value uses the tertiary methods with offsets. Every mutator
 * throws UnsupportedOperationException whatever the kind. Subclasses supply size(), iteration and
 * the fill methods, and toArray() funnels into toArray(Object[]) with the kind's own empty array.
 */
package unnamed;

import java.io.Serializable;
import java.util.AbstractCollection;
import java.util.Arrays;
import java.util.Collection;
import java.util.Objects;
import java.util.Spliterator;
import java.util.Spliterators;

public abstract class UnmodifiableCollection extends AbstractCollection implements Serializable {
    /**
     * Three distinct zero-length arrays, one per kind, serve as the size template for
     * toArray(Object[]). For an empty collection, that shared array itself is returned.
     */
    public static final Object[] EMPTY_ARRAY_0 = new Object[0];
    public static final Object[] EMPTY_ARRAY_1 = new Object[0];
    public static final Object[] EMPTY_ARRAY_2 = new Object[0];
    /**
     * Fixed at construction. Values 0 and 1 have their own branches, and every other value falls
     * to the tertiary branch.
     */
    public final byte kind;

    public UnmodifiableCollection(byte kind) {
        this.kind = kind;
    }

    @Override
    public final boolean add(Object element) {
        switch (kind) {
            case 0:
                throw new UnsupportedOperationException();
            case 1:
                throw new UnsupportedOperationException();
            default:
                throw new UnsupportedOperationException();
        }
    }

    @Override
    public final boolean addAll(Collection elements) {
        switch (kind) {
            case 0:
                throw new UnsupportedOperationException();
            case 1:
                throw new UnsupportedOperationException();
            default:
                throw new UnsupportedOperationException();
        }
    }

    @Override
    public final void clear() {
        switch (kind) {
            case 0:
                throw new UnsupportedOperationException();
            case 1:
                throw new UnsupportedOperationException();
            default:
                throw new UnsupportedOperationException();
        }
    }

    @Override
    public final boolean remove(Object element) {
        switch (kind) {
            case 0:
                throw new UnsupportedOperationException();
            case 1:
                throw new UnsupportedOperationException();
            default:
                throw new UnsupportedOperationException();
        }
    }

    @Override
    public final boolean removeAll(Collection elements) {
        switch (kind) {
            case 0:
                throw new UnsupportedOperationException();
            case 1:
                throw new UnsupportedOperationException();
            default:
                throw new UnsupportedOperationException();
        }
    }

    @Override
    public final boolean retainAll(Collection elements) {
        switch (kind) {
            case 0:
                throw new UnsupportedOperationException();
            case 1:
                throw new UnsupportedOperationException();
            default:
                throw new UnsupportedOperationException();
        }
    }

    @Override
    public final Spliterator spliterator() {
        switch (kind) {
            case 0:
                // All three kinds report the same characteristics, so kind does not change
                // spliterator behaviour.
                return Spliterators.spliterator(this, 1296);
            case 1:
                return Spliterators.spliterator(this, 1296);
            default:
                return Spliterators.spliterator(this, 1296);
        }
    }

    @Override
    public final Object[] toArray() {
        switch (kind) {
            case 0:
                // Zero-length templates force toArray(Object[]) to allocate whenever the
                // collection has elements.
                return toArray(EMPTY_ARRAY_0);
            case 1:
                return toArray(EMPTY_ARRAY_1);
            default:
                return toArray(EMPTY_ARRAY_2);
        }
    }

    /**
     * Called by toArray(Object[]) once the target holds at least size() slots. The int it returns
     * is ignored there.
     */
    public abstract int fillArray(Object[] objArr);

    public abstract int fillSecondaryArray(Object[] objArr);

    public abstract int fillTertiaryArray(Object[] objArr);

    public abstract Object[] getBackingArray();

    /**
     * The default null sends kind 1 down the allocate-and-fill path. An override that returns an
     * array must also override getStartPosition and getEndPosition, whose defaults throw.
     */
    public Object[] getSecondaryArray() {
        return null;
    }

    public Object[] getTertiaryArray() {
        return null;
    }

    @Override
    public final Object[] toArray(Object[] input) {
        int size;
        switch (kind) {
            case 0:
                Objects.requireNonNull(input);
                size = size();
                // When the target is too small and a backing array exists, the slice from
                // getStartIndex to getEndIndex is copied into an array of the target's runtime
                // type and returned without calling fillArray. The default bounds of 0 and 0 would
                // give an empty result, so subclasses must override them.
                if (input.length < size) {
                    Object[] es = getBackingArray();
                    if (es != null) {
                        return Arrays.copyOfRange(es, getStartIndex(), getEndIndex(), input.getClass());
                    } else if (input.length != 0) {
                        // Without a backing array, a non-empty target is first cut to length 0 and
                        // then grown to size, giving a fresh array of the same component type. For
                        // example, size 3 with a length-1 target yields a new length-3 array of
                        // nulls, which fillArray then populates.
                        input = Arrays.copyOf(input, 0);
                    }
                    input = Arrays.copyOf(input, size);
                } else if (input.length > size) {
                    // A target longer than size gets null right after the last element. With size
                    // 3 and length 5, index 3 becomes null and index 4 is left untouched.
                    input[size] = null;
                }
                fillArray(input);
                return input;
            case 1:
                Objects.requireNonNull(input);
                size = size();
                if (input.length < size) {
                    Object[] es = getSecondaryArray();
                    if (es != null) {
                        return Arrays.copyOfRange(es, getStartPosition(), getEndPosition(), input.getClass());
                    } else if (input.length != 0) {
                        input = Arrays.copyOf(input, 0);
                    }
                    input = Arrays.copyOf(input, size);
                } else if (input.length > size) {
                    input[size] = null;
                }
                fillSecondaryArray(input);
                return input;
            default:
                Objects.requireNonNull(input);
                size = size();
                if (input.length < size) {
                    Object[] es = getTertiaryArray();
                    if (es != null) {
                        return Arrays.copyOfRange(es, getStartOffset(), getEndOffset(), input.getClass());
                    } else if (input.length != 0) {
                        input = Arrays.copyOf(input, 0);
                    }
                    input = Arrays.copyOf(input, size);
                } else if (input.length > size) {
                    input[size] = null;
                }
                fillTertiaryArray(input);
                return input;
        }
    }

    public int getEndIndex() {
        return 0;
    }

    public int getEndOffset() {
        throw new UnsupportedOperationException();
    }

    public int getEndPosition() {
        throw new UnsupportedOperationException();
    }

    public int getStartIndex() {
        return 0;
    }

    public int getStartOffset() {
        throw new UnsupportedOperationException();
    }

    public int getStartPosition() {
        throw new UnsupportedOperationException();
    }
}
