/*
 * Value type that pairs a column name with its index; two instances are equal only when both
 * fields match.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class ResultColumn {
    public final String name;
    public final int index;

    public ResultColumn(String name, int index) {
        this.name = name;
        this.index = index;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ResultColumn)) {
            return false;
        }
        ResultColumn resultColumn = (ResultColumn) obj;
        return Intrinsics.areEqual(this.name, resultColumn.name) && this.index == resultColumn.index;
    }

    @Override
    public final int hashCode() {
        // The hash mixes both fields in line with equals. For example, name "a" (hash 97) at index
        // 2 gives 97 × 31 + 2 = 3009.
        return Integer.hashCode(this.index) + (this.name.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "ResultColumn(name=" + this.name + ", index=" + this.index + ')';
    }
}
