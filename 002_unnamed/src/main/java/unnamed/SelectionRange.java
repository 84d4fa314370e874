/*
 * Value that holds the start and end anchors of a selection and whether the handles are crossed,
 * with field-wise equality, hashing and a copy helper.
 */
package unnamed;

public final class SelectionRange {
    public final AnchorInfo start;
    public final AnchorInfo end;
    public final boolean handlesCrossed;

    public SelectionRange(AnchorInfo start, AnchorInfo end, boolean handlesCrossed) {
        this.start = start;
        this.end = end;
        this.handlesCrossed = handlesCrossed;
    }

    /**
     * Bit 1 of the mask keeps the current start and bit 2 keeps the current end in place of the
     * passed anchors, while handlesCrossed always comes from z. For example, a mask of 3 with z
     * true copies both anchors and only sets the flag.
     */
    public static SelectionRange copy$default(SelectionRange selectionRange, AnchorInfo anchorInfo, AnchorInfo anchorInfo2, boolean z, int i) {
        if ((i & 1) != 0) {
            anchorInfo = selectionRange.start;
        }
        if ((i & 2) != 0) {
            anchorInfo2 = selectionRange.end;
        }
        selectionRange.getClass();
        return new SelectionRange(anchorInfo, anchorInfo2, z);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SelectionRange)) {
            return false;
        }
        SelectionRange selectionRange = (SelectionRange) obj;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.start, selectionRange.start)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.end, selectionRange.end)) {
            return false;
        }
        return this.handlesCrossed == selectionRange.handlesCrossed;
    }

    @Override
    public final int hashCode() {
        // Combines the fields as (start * 31 + end) * 31 + flag, which stays consistent with
        // equals because both use the same three fields.
        return Boolean.hashCode(this.handlesCrossed) + ((this.end.hashCode() + (this.start.hashCode() * 31)) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Selection(start=");
        sb.append(this.start);
        sb.append(", end=");
        sb.append(this.end);
        sb.append(", handlesCrossed=");
        sb.append(this.handlesCrossed);
        sb.append(")");
        return sb.toString();
    }
}
