/*
 * An immutable value holding five packed color longs for a context menu: normal background, text
 * and icon colors, plus disabled text and icon colors. Equality compares all five fields with
 * LongComparable.isEqual. The hash combines them with the usual multiply-by-31 chain, and toString
 * prints each field through PackedColor.describe.
 */
package unnamed;

public final class ContextMenuColors {
    public final long backgroundColor;
    public final long disabledIconColor;
    public final long disabledTextColor;
    public final long iconColor;
    public final long textColor;

    public ContextMenuColors(long j, long j2, long j3, long j4, long j5) {
        this.backgroundColor = j;
        this.textColor = j2;
        this.iconColor = j3;
        this.disabledTextColor = j4;
        this.disabledIconColor = j5;
    }

    /**
     * Two instances are equal only when all five colors match. A reference to the same object
     * returns true at once.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if ((obj instanceof ContextMenuColors) && LongComparable.isEqual(this.backgroundColor, ((ContextMenuColors) obj).backgroundColor) && LongComparable.isEqual(this.textColor, ((ContextMenuColors) obj).textColor) && LongComparable.isEqual(this.iconColor, ((ContextMenuColors) obj).iconColor) && LongComparable.isEqual(this.disabledTextColor, ((ContextMenuColors) obj).disabledTextColor) && LongComparable.isEqual(this.disabledIconColor, ((ContextMenuColors) obj).disabledIconColor)) {
                return true;
            }
            return false;
        }
        return true;
    }

    /**
     * The hash folds in the fields in this order: background, text, icon, disabled text, then
     * disabled icon. Each earlier total is multiplied by 31 before the next field is added. It
     * uses the same five fields as equals, so equal instances hash alike.
     */
    @Override
    public final int hashCode() {
        return Long.hashCode(this.disabledIconColor) + ((((((Long.hashCode(this.backgroundColor) * 31) + Long.hashCode(this.textColor)) * 31) + Long.hashCode(this.iconColor)) * 31) + Long.hashCode(this.disabledTextColor)) * 31;
    }

    @Override
    public final String toString() {
        return "ContextMenuColors(backgroundColor=" + ((Object) PackedColor.describe(this.backgroundColor)) + ", textColor=" + ((Object) PackedColor.describe(this.textColor)) + ", iconColor=" + ((Object) PackedColor.describe(this.iconColor)) + ", disabledTextColor=" + ((Object) PackedColor.describe(this.disabledTextColor)) + ", disabledIconColor=" + ((Object) PackedColor.describe(this.disabledIconColor)) + ')';
    }
}
