/*
 * Value pair of typography styles and key-line dimensions with field-based equality. The two
 * volatile statics are separate shared slots that none of this class's methods read or write.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class ResourceHolder {
    public static volatile TypographyStyles sharedTypography;
    public static volatile ResourceCacheKey sharedDimen;
    public final TypographyStyles typography;
    public final KeyLineDimens dimen;

    public ResourceHolder(TypographyStyles tStyle, KeyLineDimens dimens) {
        typography = tStyle;
        this.dimen = dimens;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ResourceHolder)) {
            return false;
        }
        ResourceHolder myResources = (ResourceHolder) obj;
        // typography is compared with Intrinsics.areEqual, which treats two nulls as equal; dimen
        // uses its own equals.
        return Intrinsics.areEqual(this.typography, myResources.typography) && this.dimen.equals(myResources.dimen);
    }

    public final int hashCode() {
        // Uses the usual 31 multiplier. For example, a typography hash of 2 and a dimen hash of 5
        // give 5 + 62 = 67.
        return this.dimen.hashCode() + (this.typography.hashCode() * 31);
    }

    public final String toString() {
        // The output is labelled MyResources, not ResourceHolder.
        StringBuilder r0 = new StringBuilder("MyResources(typography=");
        r0.append(this.typography);
        r0.append(", dimen=");
        r0.append(this.dimen);
        r0.append(')');
        return r0.toString();
    }
}
