/*
 * Value object that describes a container by its type, child count and optional horizontal and
 * vertical alignment. Equality and hashing cover all four fields, so a selector can serve as a
 * lookup key. Alignments may be null: equals compares them null-safely and hashCode counts a null
 * as 0.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class ContainerSelector {
    public final ContainerType type;
    public final int numChildren;
    public final HorizontalAlignmentText horizontalAlignment;
    public final VerticalAlignmentText verticalAlignment;

    public ContainerSelector(ContainerType containerType, int i, HorizontalAlignmentText horizontalAlignmentText, VerticalAlignmentText verticalAlignmentText) {
        this.type = containerType;
        this.numChildren = i;
        this.horizontalAlignment = horizontalAlignmentText;
        this.verticalAlignment = verticalAlignmentText;
    }

    // Default-argument constructor: mask bit 4 drops the horizontal alignment, bit 8 the vertical one
    public ContainerSelector(ContainerType containerType, int i, HorizontalAlignmentText horizontalAlignmentText, VerticalAlignmentText verticalAlignmentText, int mask) {
        // For example, a mask of 12 gives a selector with both alignments null, and it equals any
        // other selector with the same type and count built that way.
        this(containerType, i, (mask & 4) != 0 ? null : horizontalAlignmentText, (mask & 8) != 0 ? null : verticalAlignmentText);
        int i2 = 0xfffffb07 ^ 0x29ed;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ContainerSelector)) {
            return false;
        }
        ContainerSelector that = (ContainerSelector) other;
        // Types are compared by reference, not with equals.
        if (this.type != that.type) {
            return false;
        }
        if (this.numChildren != that.numChildren) {
            return false;
        }
        if (!Intrinsics.areEqual(this.horizontalAlignment, that.horizontalAlignment)) {
            return false;
        }
        return Intrinsics.areEqual(this.verticalAlignment, that.verticalAlignment);
    }

    @Override
    public final int hashCode() {
        int result = this.type.hashCode();
        // The type hash is multiplied by 31 and then folded together with numChildren by
        // HashCombiner.
        result = HashCombiner.combine(this.numChildren, result * 31, 31);
        // Each alignment adds the hash of its int value field, with null adding 0, and the
        // horizontal part is scaled by 31 before the vertical part is added.
        return (31 * (result + (this.horizontalAlignment == null ? 0 : Integer.hashCode(this.horizontalAlignment.value))))
                + (this.verticalAlignment == null ? 0 : Integer.hashCode(this.verticalAlignment.value));
    }

    @Override
    public final String toString() {
        return "ContainerSelector(type=" + this.type + ", numChildren=" + this.numChildren + ", horizontalAlignment=" + this.horizontalAlignment + ", verticalAlignment=" + this.verticalAlignment + ')';
    }
}
