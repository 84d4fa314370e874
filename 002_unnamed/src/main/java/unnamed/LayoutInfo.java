/*
 * Exposes a layout direction, a size packed into a long, and a Density.
 */
package unnamed;

import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;

public interface LayoutInfo {
    LayoutDirection getLayoutDirection();

    long getPackedSize();

    Density getParagraphStyle();
}
