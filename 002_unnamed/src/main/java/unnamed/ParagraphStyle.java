/*
 * An immutable set of paragraph-level text settings: alignment, direction, line height, indent,
 * platform style, line-height style, line break, hyphenation and motion. The constructor rejects a
 * negative line height unless the value is the unspecified NaN marker. equals, hashCode and
 * toString all cover the nine fields. merge builds a copy in which another style's values are
 * applied over this one.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class ParagraphStyle implements FontData {
    public final int textAlign;
    public final int textDirection;
    /**
     * lineHeight is a packed long that holds a number and its unit, and it is always read through
     * PackedUnitValue rather than as a raw long.
     */
    public final long lineHeight;
    public final TextIndent textIndent;
    public final PlatformParagraphStyle platformStyle;
    public final ElevationSpec lineHeightStyle;
    public final int lineBreak;
    public final int hyphens;
    public final TextMotion textMotion;

    public ParagraphStyle(int textAlign, int textDirection, long lineHeight, TextIndent textIndent, PlatformParagraphStyle platformStyle, ElevationSpec lineHeightStyle, int lineBreak, int hyphens, TextMotion textMotion) {
        this.textAlign = textAlign;
        this.textDirection = textDirection;
        this.lineHeight = lineHeight;
        this.textIndent = textIndent;
        this.platformStyle = platformStyle;
        this.lineHeightStyle = lineHeightStyle;
        this.lineBreak = lineBreak;
        this.hyphens = hyphens;
        this.textMotion = textMotion;
        // A NaN line height with unit 0 means unspecified and skips the sign check. It has to be
        // filtered out first because NaN >= 0 is false, so it would otherwise fail the check
        // below.
        if (!PackedUnitValue.unitsEqual(lineHeight, AlertBuilder.packFloat(Float.NaN, 0L))) {
            // Zero and positive values return early. For example, -2 reaches the check below and
            // produces the message "lineHeight can't be negative (-2.0)".
            if (PackedUnitValue.valueOf(lineHeight) >= 0.0f) {
                return;
            }
            Preconditions.checkArgument("lineHeight can't be negative (" + PackedUnitValue.valueOf(lineHeight) + ')');
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ParagraphStyle) {
                ParagraphStyle paragraphStyle = (ParagraphStyle) obj;
                // lineHeight is compared on its packed form with unitsEqual, the object fields are
                // compared null-safely, and the int fields with ==.
                return textAlign == paragraphStyle.textAlign && textDirection == paragraphStyle.textDirection && PackedUnitValue.unitsEqual(lineHeight, paragraphStyle.lineHeight) && Intrinsics.areEqual(textIndent, paragraphStyle.textIndent) && Intrinsics.areEqual(platformStyle, paragraphStyle.platformStyle) && Intrinsics.areEqual(lineHeightStyle, paragraphStyle.lineHeightStyle) && lineBreak == paragraphStyle.lineBreak && hyphens == paragraphStyle.hyphens && Intrinsics.areEqual(textMotion, paragraphStyle.textMotion);
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The fields are folded in with multiplier 31, in the same order equals checks them, and a
        // null field adds 0, so equal styles get equal hashes.
        int result = Integer.hashCode(textAlign) * 31;
        int result2 = HashCombiner.combineLong(HashCombiner.combine(textDirection, result, 31), lineHeight, 31);
        TextIndent textIndent = this.textIndent;
        int result3 = (result2 + (textIndent != null ? textIndent.hashCode() : 0)) * 31;
        PlatformParagraphStyle platformParagraphStyle = this.platformStyle;
        int result4 = (result3 + (platformParagraphStyle != null ? platformParagraphStyle.hashCode() : 0)) * 31;
        ElevationSpec elevationSpec = this.lineHeightStyle;
        int result5 = (result4 + (elevationSpec != null ? elevationSpec.hashCode() : 0)) * 31;
        int result6 = HashCombiner.combine(hyphens, HashCombiner.combine(lineBreak, result5, 31), 31);
        TextMotion textMotion = this.textMotion;
        return result6 + (textMotion != null ? textMotion.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // The int and packed fields are turned into readable names first, while the object fields
        // are appended through their own toString.
        String describe = TextAlign.describe(textAlign);
        String describe2 = TextDirection.describe(textDirection);
        String describe3 = PackedUnitValue.describe(lineHeight);
        String describe4 = LineBreak.describe(lineBreak);
        String describe5 = Hyphens.describe(hyphens);
        StringBuilder buildString = HashCombiner.startBuilder("ParagraphStyle(textAlign=", describe, ", textDirection=", describe2, ", lineHeight=");
        buildString.append(describe3);
        buildString.append(", textIndent=");
        buildString.append(textIndent);
        buildString.append(", platformStyle=");
        buildString.append(platformStyle);
        buildString.append(", lineHeightStyle=");
        buildString.append(lineHeightStyle);
        buildString.append(", lineBreak=");
        HashCombiner.appendAll(buildString, describe4, ", hyphens=", describe5, ", textMotion=");
        buildString.append(textMotion);
        buildString.append(')');
        return buildString.toString();
    }

    public final ParagraphStyle merge(ParagraphStyle other) {
        // A null argument leaves the style unchanged and returns this same instance.
        if (other == null) {
            return this;
        }
        // Every field of other is passed to ParagraphStyleUtils.copy with this as the base, and
        // copy decides how each value combines with this style's.
        return ParagraphStyleUtils.copy(this, other.textAlign, other.textDirection, other.lineHeight, other.textIndent, other.platformStyle, other.lineHeightStyle, other.lineBreak, other.hyphens, other.textMotion);
    }
}
