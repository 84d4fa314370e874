/*
 * Answers bounding-rectangle queries for window insets by asking the platform WindowInsets
 * directly, after converting the compat type mask.
 */
package unnamed;

import android.graphics.Rect;
import android.view.WindowInsets;

import java.util.List;

public final class PlatformInsetsImpl extends InsetsCompatImpl {
    public PlatformInsetsImpl(WindowInsets3 windowInsetsCompat, WindowInsets platformInsets) {
        super(windowInsetsCompat, platformInsets);
    }

    public PlatformInsetsImpl(WindowInsets3 windowInsetsCompat, PlatformInsetsImpl insets) {
        super(windowInsetsCompat, insets);
    }

    /**
     * Has no body, so a reset leaves this object unchanged.
     */
    @Override
    public void resetBounds() {
    }

    @Override
    public List<Rect> getBoundingRects(int typeMask) {
        // Callers pass compat type bits, and InsetsTypeMapper.toPlatformType converts them before
        // each platform query; both query methods follow this same pattern.
        return platformInsets.getBoundingRects(InsetsTypeMapper.toPlatformType(typeMask));
    }

    @Override
    public List<Rect> getBoundingRectsIgnoringVisibility(int typeMask) {
        return platformInsets.getBoundingRectsIgnoringVisibility(InsetsTypeMapper.toPlatformType(typeMask));
    }
}
