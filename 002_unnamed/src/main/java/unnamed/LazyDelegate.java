/*
 * Implements SizeCalculator by forwarding every measurement to whatever SizeCalculator the
 * delegate currently holds. The delegate is built once from the MaxPair, but its value is read
 * again on each call, so a changed value takes effect on the next measurement.
 */
package unnamed;

import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;

public final class LazyDelegate implements SizeCalculator {
    public final ResultCallback5 delegate;

    public LazyDelegate(MaxPair maxPair) {
        this.delegate = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(maxPair, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
    }

    @Override // unnamed.SizeCalculator
    public final int getMinWidth(Density densityScope) {
        // The held value must be a SizeCalculator, or the cast fails.
        return ((SizeCalculator) ((MutableStateValue) this.delegate).getValue()).getMinWidth(densityScope);
    }

    @Override // unnamed.SizeCalculator
    public final int getMinHeight(Density densityScope, LayoutDirection appStorage) {
        return ((SizeCalculator) ((MutableStateValue) this.delegate).getValue()).getMinHeight(densityScope, appStorage);
    }

    @Override // unnamed.SizeCalculator
    public final int getMaxHeight(Density densityScope, LayoutDirection appStorage) {
        return ((SizeCalculator) ((MutableStateValue) this.delegate).getValue()).getMaxHeight(densityScope, appStorage);
    }

    @Override // unnamed.SizeCalculator
    public final int getMaxWidth(Density densityScope) {
        return ((SizeCalculator) ((MutableStateValue) this.delegate).getValue()).getMaxWidth(densityScope);
    }
}
