/*
 * Value object for a single font weight adjustment. Two instances are equal exactly when their
 * adjustments match, and the hash is taken from the same int, so equal instances hash alike and
 * behave consistently as map keys.
 */
package unnamed;

public final class FontWeightInterceptor implements BeginGate {

    public final int fontWeightAdjustment;

    public FontWeightInterceptor(int i) {
        this.fontWeightAdjustment = i;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FontWeightInterceptor)) {
            return false;
        }
        FontWeightInterceptor interceptor = (FontWeightInterceptor) obj;
        return fontWeightAdjustment == interceptor.fontWeightAdjustment;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(fontWeightAdjustment);
    }

    @Override
    public final String toString() {
        // The text is built by passing the adjustment, its label prefix and the closing
        // parenthesis to ClearCacheFilter.concat.
        return ClearCacheFilter.concat(fontWeightAdjustment,
                "AndroidFontResolveInterceptor(fontWeightAdjustment=",
                ")");
    }
}
