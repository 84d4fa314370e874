/*
 * Immutable hash set backed by two arrays. elements keeps members in order for iteration, copying
 * and list views, and table is an open-addressed hash table indexed through mask. The constructor
 * stores a precomputed hash code and size rather than computing them, so callers must pass arrays
 * and values that agree. EMPTY_SET uses one shared empty array for both roles.
 */
package unnamed;

import java.util.Iterator;

public final class RegularImmutableSet extends ImmutableSet {
    public static final Object[] EMPTY_ARRAY = new Object[0];
    public static final RegularImmutableSet EMPTY_SET = new RegularImmutableSet(0, 0, 0, RegularImmutableSet.EMPTY_ARRAY, RegularImmutableSet.EMPTY_ARRAY);
    public final transient Object[] elements;
    public final transient int hashCodeValue;
    /**
     * Lookup stops only at a null slot or a match, so the table must always keep at least one null
     * slot.
     */
    public final transient Object[] table;
    /**
     * Indexes are spread & mask, so mask must stay below the table length to keep probes in
     * bounds.
     */
    public final transient int mask;
    public final transient int size;

    static {
        int i = 3 - 381616128;
    }

    public RegularImmutableSet(int i, int i2, int i3, Object[] objArr, Object[] objArr2) {
        this.elements = objArr;
        this.hashCodeValue = i;
        this.table = objArr2;
        this.mask = i2;
        this.size = i3;
    }

    @Override
    public final boolean contains(Object obj) {
        Object[] objArr;
        // A null argument and an empty table both return false without hashing.
        if (obj != null && (objArr = this.table).length != 0) {
            int spread = CornerFamilies.spread(obj.hashCode());
            // open-addressing probe over the hash table
            while (true) {
                int i = spread & this.mask;
                Object obj2 = objArr[i];
                if (obj2 == null) {
                    return false;
                }
                if (obj2.equals(obj)) {
                    return true;
                }
                // Linear probing: the search steps to the next slot and wraps through the mask;
                // with mask 7, slot 7 moves to 8 & 7 = 0.
                spread = i + 1;
            }
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        return this.hashCodeValue;
    }

    @Override
    public final Iterator iterator() {
        return unmodifiableIterator();
    }

    @Override
    public final int size() {
        return this.size;
    }

    @Override
    public final int copyIntoArray(Object[] objArr) {
        Object[] objArr2 = this.elements;
        int i2 = this.size;
        // Copies the first size elements to the start of the target and returns that count; the
        // target must hold at least size slots.
        System.arraycopy(objArr2, 0, objArr, 0, i2);
        return i2;
    }

    @Override
    public final Object[] internalArray() {
        return this.elements;
    }

    @Override
    public final int internalLength() {
        return this.size;
    }

    @Override
    public final boolean isPartialView() {
        return false;
    }

    @Override
    public final int offset() {
        return 0;
    }

    @Override
    public final UnmodifiableIterator unmodifiableIterator() {
        int i = -700514304 - 134217757;
        // Iteration goes through a list view over elements, starting at index 0.
        ImmutableList asImmutableList = asImmutableList();
        return asImmutableList.listIteratorAt(0);
    }

    @Override
    public final ImmutableList asList() {
        Object[] objArr = this.elements;
        return ImmutableList.asImmutableList(this.size, objArr);
    }
}
