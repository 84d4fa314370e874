/*
 * Font family wrapping one loaded typeface, equal to another only when both hold the very same
 * typeface instance.
 */
package unnamed;

public final class LoadedFontFamily extends FontFamily {
    public final MultiTypeWrapper typeface;

    public LoadedFontFamily(MultiTypeWrapper typeface) {
        this.typeface = typeface;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof LoadedFontFamily)) {
            return false;
        }
        MultiTypeWrapper other = ((LoadedFontFamily) o).typeface;
        // Compared by reference, not equals, so families wrapping distinct but equal typefaces
        // differ; hashCode stays consistent because identical instances share a hash.
        return typeface == other;
    }

    @Override
    public final int hashCode() {
        return typeface.hashCode();
    }

    @Override
    public final String toString() {
        return "LoadedFontFamily(typeface=" + typeface + ")";
    }
}
