/*
 * Size, scale and bound values for a layout; implementers give size, scale and size limits, and
 * the rest have fixed defaults.
 */
package unnamed;

public interface LayoutMetrics {
    default long defaultSize() {
        return androidx.compose.ui.util.InlineClassHelperKt.packFloats(48f, 48f);
    }

    long size();

    float scale();

    default float elevation() {
        return 16f;
    }

    default float maxElevation() {
        return Float.MAX_VALUE;
    }

    long minSize();

    long maxSize();

    default float strokeWidth() {
        return 2f;
    }
}
