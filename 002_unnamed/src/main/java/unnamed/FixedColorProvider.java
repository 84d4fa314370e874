/*
 * Supplies one constant color whatever Context is passed in. Equality compares the stored colors
 * through ColorComparison.areEqual, hashCode uses Long.hashCode of the same value, and toString
 * shows the color as ColorText.describe renders it.
 */
package unnamed;

import android.content.Context;

public final class FixedColorProvider implements ColorProvider {
    public final long color;

    public FixedColorProvider(long color) {
        this.color = color;
    }

    @Override
    public final long getColor(Context context) {
        return color;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        return other instanceof FixedColorProvider && ColorComparison.areEqual(color, ((FixedColorProvider) other).color);
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(color);
    }

    @Override
    public final String toString() {
        return "FixedColorProvider(color=" + ColorText.describe(color) + ')';
    }
}
