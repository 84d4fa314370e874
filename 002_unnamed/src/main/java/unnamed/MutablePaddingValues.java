/*
 * Answers all four measure queries by delegating to a LayoutMeasure held in a mutable state value.
 * Replacing that value changes every result at once. The state's value must implement
 * LayoutMeasure.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.unit.LayoutDirection;

public final class MutablePaddingValues implements LayoutMeasure {

    /**
     * Starts as a cur with all four values 0, so every query returns 0 until the value is
     * replaced.
     */
    public final MutableState paddingState = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(new cur
            (0.0f, 0.0f, 0.0f, 0.0f), androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());

    @Override
    public final float getMinWidth() {
        // Reads the state afresh on each call; nothing is cached here.
        return ((LayoutMeasure) this.paddingState.getValue()).getMinWidth();
    }

    @Override
    public final float getMinHeightFor(LayoutDirection layoutDirection) {
        return ((LayoutMeasure) this.paddingState.getValue()).getMinHeightFor(layoutDirection);
    }


    @Override
    public final float getMaxWidth() {
        return ((LayoutMeasure) this.paddingState.getValue()).getMaxWidth();
    }

    @Override
    public final float getMaxHeightFor(LayoutDirection layoutDirection) {
        return ((LayoutMeasure) this.paddingState.getValue()).getMaxHeightFor(layoutDirection);
    }
}
