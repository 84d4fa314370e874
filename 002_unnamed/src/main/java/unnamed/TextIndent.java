/*
 * Holds an immutable pair of packed unit values for first-line and following-line indentation,
 * with unit-aware equality and a readable string form. ZERO is the shared instance with both
 * values packed from 0.
 */
package unnamed;

public final class TextIndent {
    public final long firstLine;
    public final long restLine;
    public static final TextIndent ZERO;

    static {
        ZERO = new TextIndent(AlertBuilder.canBePacked(0), AlertBuilder.canBePacked(0));
    }

    public TextIndent(long firstLine, long restLine) {
        this.firstLine = firstLine;
        this.restLine = restLine;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TextIndent)) {
            return false;
        }
        var that = (TextIndent) other;
        // Both values are compared with PackedUnitValue.unitsEqual rather than ==, and both must
        // match.
        if (!PackedUnitValue.unitsEqual(firstLine, that.firstLine)) {
            return false;
        }
        return PackedUnitValue.unitsEqual(restLine, that.restLine);
    }

    @Override
    public int hashCode() {
        // Computes 31 × hash(firstLine) + hash(restLine). Because order matters, swapping the two
        // values usually changes the hash.
        return Long.hashCode(firstLine) * 31 + Long.hashCode(restLine);
    }

    @Override
    public String toString() {
        // Each packed value is rendered through PackedUnitValue.describe inside the
        // TextIndent(...) wrapper.
        return StringFormatter.concat("TextIndent(firstLine=", PackedUnitValue.describe(firstLine), ", restLine=", PackedUnitValue.describe(restLine), ")");
    }
}
