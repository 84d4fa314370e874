/*
 * Immutable value key describing a text style through eleven fields. equals checks every field and
 * uses Float.compare for the floats, so NaN equals NaN while 0.0 and −0.0 differ. hashCode mixes
 * only some of the fields, which still keeps equal keys hashing alike.
 */
package unnamed;

public final class TextStyleKey {

    public final String familyName;
    public final String styleName;
    public final float size;
    public final int weight;
    public final int style;
    public final float letterSpacing;
    public final float lineHeight;
    public final int maxLines;
    public final int alignment;
    public final float shadowRadius;
    public final boolean underline;

    public TextStyleKey(String familyName, String styleName, float size, int weight, int style, float letterSpacing, float lineHeight, int maxLines, int align, float shadowRadius, boolean underline) {
        this.familyName = familyName;
        this.styleName = styleName;
        this.size = size;
        this.weight = weight;
        this.style = style;
        this.letterSpacing = letterSpacing;
        this.lineHeight = lineHeight;
        this.maxLines = maxLines;
        this.alignment = align;
        this.shadowRadius = shadowRadius;
        this.underline = underline;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TextStyleKey)) {
            return false;
        }
        TextStyleKey that = (TextStyleKey) other;
        return java.util.Objects.equals(familyName, that.familyName) && java.util.Objects.equals(styleName, that.styleName)
                && Float.compare(size, that.size) == 0 && weight == that.weight && style == that.style
                && Float.compare(letterSpacing, that.letterSpacing) == 0 && Float.compare(lineHeight, that.lineHeight) == 0
                && maxLines == that.maxLines && alignment == that.alignment
                && Float.compare(shadowRadius, that.shadowRadius) == 0 && underline == that.underline;
    }

    @Override
    public final int hashCode() {
        // Only familyName, styleName, size, weight (through Lookup.kindOf), style, letterSpacing
        // and maxLines feed the hash. Size is added as a float before the sum is truncated to int.
        int result = (int) (HashUtils.combine(familyName.hashCode() * 31, styleName, 31) + this.size) * 31;
        result = (Lookup.kindOf(this.weight) + result) * 31 + this.style;
        // letterSpacing contributes through its raw bit pattern, widened to long and folded back
        // to int.
        long spacingBits = Float.floatToRawIntBits(this.letterSpacing);
        return (result * 31 + (int) (spacingBits ^ spacingBits >>> 32)) * 31 + this.maxLines;
    }
}
