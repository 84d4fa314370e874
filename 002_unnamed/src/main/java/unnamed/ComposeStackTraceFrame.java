/*
 * Value type holding a group key, optional source info and an optional offset, with equality,
 * hashing and text built from all three. Either reference field may be null: equals compares them
 * null-safely and hashCode counts a null as 0.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class ComposeStackTraceFrame {
    public final int groupKey;
    public final CachedResult3 sourceInfo;
    public final Integer groupOffset;

    public ComposeStackTraceFrame(int i, CachedResult3 cachedResult3, Integer num) {
        this.groupKey = i;
        this.sourceInfo = cachedResult3;
        this.groupOffset = num;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ComposeStackTraceFrame)) {
            return false;
        }
        ComposeStackTraceFrame composeStackTraceFrame = (ComposeStackTraceFrame) obj;
        return this.groupKey == composeStackTraceFrame.groupKey && Intrinsics.areEqual(this.sourceInfo, composeStackTraceFrame.sourceInfo) && Intrinsics.areEqual(this.groupOffset, composeStackTraceFrame.groupOffset);
    }

    public final int hashCode() {
        // Standard 31-multiplier combine: key 2, null info and offset 5 give (2*31+0)*31+5 = 1927.
        int hashCode = (Integer.hashCode(this.groupKey) * 31) + (this.sourceInfo == null ? 0 : this.sourceInfo.hashCode());
        Integer num = this.groupOffset;
        return (hashCode * 31) + (num != null ? num.hashCode() : 0);
    }

    public final String toString() {
        return "ComposeStackTraceFrame(groupKey=" + this.groupKey + ", sourceInfo=" + this.sourceInfo + ", groupOffset=" + this.groupOffset + ")";
    }
}
