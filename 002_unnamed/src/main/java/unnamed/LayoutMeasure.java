/*
 * Size bounds of a layout: widths are given directly, heights depend on the given LayoutDirection.
 */
package unnamed;

import androidx.compose.ui.unit.LayoutDirection;

public interface LayoutMeasure {
    float getMinWidth();

    float getMinHeightFor(LayoutDirection layoutDirection);

    float getMaxWidth();

    float getMaxHeightFor(LayoutDirection layoutDirection);
}
