/*
 * Immutable value of six Dp edges (left, start, top, right, end, bottom), with field-by-field
 * equality, hashing and text. The four-argument constructor fills start, top, end and bottom, and
 * gives left and right a new Dp(3, 0.0f) each.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class PaddingModifier implements Expression {
    public final Dp bottom;
    public final Dp end;
    public final Dp left;
    public final Dp right;
    public final Dp start;
    public final Dp top;

    public PaddingModifier(Dp dp, Dp dp2, Dp dp3, Dp dp4, Dp dp5, Dp dp6) {
        this.left = dp;
        this.start = dp2;
        this.top = dp3;
        this.right = dp4;
        this.end = dp5;
        this.bottom = dp6;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PaddingModifier)) {
            return false;
        }
        PaddingModifier paddingModifier = (PaddingModifier) obj;
        return Intrinsics.areEqual(this.left, paddingModifier.left) && Intrinsics.areEqual(this.start, paddingModifier.start) && Intrinsics.areEqual(this.top, paddingModifier.top) && Intrinsics.areEqual(this.right, paddingModifier.right) && Intrinsics.areEqual(this.end, paddingModifier.end) && Intrinsics.areEqual(this.bottom, paddingModifier.bottom);
    }

    public final int hashCode() {
        // Nested 31-multiplier chain in field order left, start, top, right, end, bottom; it calls
        // hashCode on every edge, so all six must be non-null here.
        return this.bottom.hashCode() + ((this.end.hashCode() + ((this.right.hashCode() + ((this.top.hashCode() + ((this.start.hashCode() + (this.left.hashCode() * 31)) * 31)) * 31)) * 31)) * 31);
    }

    public final String toString() {
        return "PaddingModifier(left=" + this.left + ", start=" + this.start + ", top=" + this.top + ", right=" + this.right + ", end=" + this.end + ", bottom=" + this.bottom + ')';
    }

    /**
     * Argument order is start, top, end, bottom; the left and right slots get their own Dp(3,
     * 0.0f) values.
     */
    public PaddingModifier(Dp dp, Dp dp2, Dp dp3, Dp dp4) {
        this(new Dp(3, 0.0f), dp, dp2, new Dp(3, 0.0f), dp3, dp4);
        int i = 1822717934 - 8388619;
    }
}
