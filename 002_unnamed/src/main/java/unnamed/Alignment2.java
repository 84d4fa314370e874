/*
 * A value type holding two booleans, one for each axis, built from integer flags. It has three
 * shared constants, and equality, hashing and text all derive from the two booleans.
 */
package unnamed;

public final class Alignment2 {
    public static final Alignment2 START_TOP;
    public static final Alignment2 START_BOTTOM;
    public static final Alignment2 END_BOTTOM;
    public final boolean horizontal;
    public final boolean vertical;

    static {
        START_TOP = new Alignment2(0, 0);
        START_BOTTOM = new Alignment2(0, 1);
        END_BOTTOM = new Alignment2(1, 1);
    }

    /**
     * Any nonzero argument becomes true, so new Alignment2(5, 0) equals new Alignment2(1, 0).
     */
    public Alignment2(int i, int i4) {
        this.horizontal = i != 0;
        this.vertical = i4 != 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            Class cls = obj != null ? obj.getClass() : null;
            // Needs the exact class, so a subclass instance is never equal.
            if (!Alignment2.class.equals(cls)) {
                return false;
            }
            Alignment2 alignment2 = (Alignment2) obj;
            return this.horizontal == alignment2.horizontal && this.vertical == alignment2.vertical;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Yields 31·h + v from 0/1 values: START_TOP hashes to 0, START_BOTTOM to 1 and END_BOTTOM
        // to 32.
        int i = Integer.hashCode(this.horizontal ? 1 : 0) * 31;
        return Integer.hashCode(this.vertical ? 1 : 0) + i;
    }

    @Override
    public final String toString() {
        return "Alignment(horizontal=" + Wrapper.horizontalToString(this.horizontal ? 1 : 0) + ", vertical=" + Source2.verticalToString(this.vertical ? 1 : 0) + ")";
    }
}
