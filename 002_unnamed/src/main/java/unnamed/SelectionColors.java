/*
 * Value type holding two packed colors. Equality and hashing use both fields, and toString prints
 * each color through PackedColor.describe.
 */
package unnamed;

public final class SelectionColors {
    public final long selectionHandleColor;
    public final long selectionBackgroundColor;

    public SelectionColors(long j, long j2) {
        this.selectionHandleColor = j;
        this.selectionBackgroundColor = j2;
    }

    @Override
    public final boolean equals(Object obj) {
        // The same reference is equal at once. Otherwise the object must be a SelectionColors with
        // both colors equal; null or any other type gives false.
        if (this != obj) {
            if (obj instanceof SelectionColors) {
                SelectionColors selectionColors = (SelectionColors) obj;
                long j = selectionColors.selectionHandleColor;
                long j2 = this.selectionHandleColor;
                boolean isEqual = j2 == j;
                long j3 = this.selectionBackgroundColor;
                long j4 = selectionColors.selectionBackgroundColor;
                if (isEqual && j3 == j4) return true;
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        long j = this.selectionHandleColor;
        int hashCode = Long.hashCode(j);
        long j2 = this.selectionBackgroundColor;
        // Computes 31 * hash(handle) + hash(background), where Long.hashCode(x) is (int) (x ^ (x
        // >>> 32)). Colors 1 and 2 give 31 * 1 + 2 = 33.
        return Long.hashCode(j2) + (hashCode * 31);
    }

    @Override
    public final String toString() {
        String colorToString = PackedColor.describe(this.selectionHandleColor);
        return "SelectionColors(selectionHandleColor=" + colorToString + ", selectionBackgroundColor=" + PackedColor.describe(this.selectionBackgroundColor) + ")";
    }
}
