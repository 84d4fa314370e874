/*
 * Value type with no fields. Any two InsideAlignment instances are equal when the shared start
 * alignment equals itself, and hashCode returns a fixed constant to match.
 */
package unnamed;

public final class InsideAlignment {

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof InsideAlignment) {
                Alignment alignment = TagConstants.WEIGHT_START;
                if (alignment.equals(alignment) && alignment.equals(alignment)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return -267246699;
    }

    @Override
    public String toString() {
        Alignment alignment = TagConstants.WEIGHT_START;
        // Both printed alignments are the same constant, and the minimized flag always shows
        // false.
        return "Inside(isAlwaysMinimized=false, minimizedAlignment=" + alignment + ", expandedAlignment=" + alignment + ")";
    }
}
