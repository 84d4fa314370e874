/*
 * Acts as a value key built from font family, weight, style and synthesis, so that equal requests
 * compare and hash alike. Equality and hashing use the same four fields.
 */
package unnamed;

public final class FontCacheKey {
    public final LanguageQualifier fontFamily;
    public final FontStyle fontStyle;
    public final RegionQualifier fontWeight;
    public final FontSynthesis synthesis;

    public FontCacheKey(LanguageQualifier fontFamily, RegionQualifier fontWeight, FontStyle fontStyle, FontSynthesis synthesis) {
        this.fontFamily = fontFamily;
        this.fontWeight = fontWeight;
        this.fontStyle = fontStyle;
        this.synthesis = synthesis;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // The getClass test rejects any object that is not exactly a FontCacheKey; null returns
        // false rather than throwing.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        var that = (FontCacheKey) o;
        if (!fontFamily.equals(that.fontFamily)) {
            return false;
        }
        if (!fontWeight.equals(that.fontWeight)) {
            return false;
        }
        // Style and synthesis are compared by reference, while family and weight use their equals
        // methods.
        if (fontStyle != that.fontStyle) {
            return false;
        }
        return synthesis == that.synthesis;
    }

    @Override
    public int hashCode() {
        // Family's language hash times 31 is combined with the weight's region by HashCombiner,
        // then style's hash is added, that is multiplied by 31, and synthesis's hash is added.
        // Every field is dereferenced here, so none may be null.
        return synthesis.hashCode() + ((fontStyle.hashCode() + HashCombiner.combine(fontFamily.language.hashCode() * 31, fontWeight.region, 31)) * 31);
    }
}
