/*
 * Answers all four measure queries by delegating to a LayoutMeasure held in a mutable state value.
 * Replacing that value changes every result at once. The state's value must implement
 * LayoutMeasure.
 */
package unnamed;

public final class MutablePaddingValues implements LayoutMeasure {

    /**
     * Starts as a cur with all four values 0, so every query returns 0 until the value is
     * replaced.
     */
    public final MutableStateValue paddingState = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(new cur
            (0.0f, 0.0f, 0.0f, 0.0f), androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());

    @Override
    public final float getMinWidth() {
        // Reads the state afresh on each call; nothing is cached here.
        return ((LayoutMeasure) ((StateValueImpl) this.paddingState).getValue()).getMinWidth();
    }

    @Override
    public final float getMinHeightFor(AppStorage layoutDirection) {
        return ((LayoutMeasure) ((StateValueImpl) this.paddingState).getValue()).getMinHeightFor(layoutDirection);
    }


    @Override
    public final float getMaxWidth() {
        return ((LayoutMeasure) ((StateValueImpl) this.paddingState).getValue()).getMaxWidth();
    }

    @Override
    public final float getMaxHeightFor(AppStorage layoutDirection) {
        return ((LayoutMeasure) ((StateValueImpl) this.paddingState).getValue()).getMaxHeightFor(layoutDirection);
    }
}
