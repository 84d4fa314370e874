/*
 * An immutable triple of boolean flags with value equality: equals compares all three fields, and
 * hashCode feeds the same three fields to Objects.hash, so equal sets always hash alike.
 */
package unnamed;

import java.util.Objects;

public final class FlagSet {
    public final boolean first;
    public final boolean second;
    public final boolean third;

    public FlagSet(boolean first, boolean second, boolean third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    public final int hashCode() {
        return Objects.hash(first, second, third);
    }

    /**
     * Two flag sets are equal when all three flags match.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // instanceof also rejects null, and because the class is final, no subclass can make
        // equality asymmetric.
        if (!(obj instanceof FlagSet)) {
            return false;
        }
        FlagSet other = (FlagSet) obj;
        return first == other.first && second == other.second && third == other.third;
    }
}
