/*
 * Value type for one frame: a group key, optional source info and optional group offset. equals,
 * hashCode and toString are built over all three fields, so equal frames hash alike.
 */
package unnamed;

public final class ComposeFrameInfo {
    public final int groupKey;
    public final SourceInfo sourceInfo;
    public final Integer groupOffset;

    public ComposeFrameInfo(final int groupKey, final SourceInfo sourceInfo, final Integer groupOffset) {
        this.groupKey = groupKey;
        this.sourceInfo = sourceInfo;
        this.groupOffset = groupOffset;
    }

    @Override
    public boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ComposeFrameInfo)) {
            return false;
        }
        final ComposeFrameInfo composeFrameInfo = (ComposeFrameInfo) other;
        if (this.groupKey != composeFrameInfo.groupKey) {
            return false;
        }
        // Both nullable fields compare through equalsNullable, so two null source infos or two
        // null offsets count as equal.
        if (!AppUtils4.equalsNullable(this.sourceInfo, composeFrameInfo.sourceInfo)) {
            return false;
        }
        if (!AppUtils4.equalsNullable(this.groupOffset, composeFrameInfo.groupOffset)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int hashCode = Integer.hashCode(this.groupKey);
        final SourceInfo sourceInfo = this.sourceInfo;
        final int n = 0;
        int hashCode2;
        if (sourceInfo == null) {
            hashCode2 = 0;
        } else {
            hashCode2 = sourceInfo.hashCode();
        }
        int n2;
        // Combines with multiplier 31, and a null field adds 0. For example, groupKey 1, a null
        // sourceInfo and offset 5 give 31*(31*1+0)+5 = 966.
        final int n3 = 31 * (31 * hashCode + hashCode2);
        final Integer groupOffset = this.groupOffset;
        if (groupOffset == null) {
            n2 = n;
        } else {
            n2 = groupOffset.hashCode();
        }
        return n3 + n2;
    }

    @Override
    public String toString() {
        final int groupKey = this.groupKey;
        final SourceInfo sourceInfo = this.sourceInfo;
        final Integer groupOffset = this.groupOffset;
        final StringBuilder sb = new StringBuilder();
        // The label reads ComposeStackTraceFrame rather than the class name, so printed text
        // carries that name.
        sb.append("ComposeStackTraceFrame(groupKey=");
        sb.append(groupKey);
        sb.append(", sourceInfo=");
        // The cast to Object makes append use String.valueOf, which prints "null" for a missing
        // source info.
        sb.append((Object) sourceInfo);
        sb.append(", groupOffset=");
        sb.append(groupOffset);
        sb.append(")");
        return sb.toString();
    }
}
