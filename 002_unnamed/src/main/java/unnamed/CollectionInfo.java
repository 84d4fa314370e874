/*
 * Immutable pair of row and column counts with value equality, so two instances holding the same
 * counts are equal and hash alike.
 */
package unnamed;

public final class CollectionInfo {
    public final int rowCount;
    public final int columnCount;

    public CollectionInfo(int rowCount, int columnCount) {
        this.rowCount = rowCount;
        this.columnCount = columnCount;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof CollectionInfo)) return false;
        CollectionInfo collectionInfo = (CollectionInfo)other;
        if (this.rowCount != collectionInfo.rowCount) return false;
        if (this.columnCount != collectionInfo.columnCount) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines as 31 * rowCount + columnCount; for example 2 rows and 3 columns give 65.
        return (Integer.hashCode(this.rowCount) * 31) + Integer.hashCode(this.columnCount);
    }

    @Override
    public final String toString() {
        int rowCount = this.rowCount;
        // The labels and both counts are handed to StringFormatter.build in output order.
        return StringFormatter.build(rowCount, "CollectionInfo(rowCount=", this.columnCount, ", columnCount=", ")");
    }
}
