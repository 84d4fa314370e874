/*
 * Implements WindowInsets by forwarding every measurement to whatever WindowInsets the
 * delegate currently holds. The delegate is built once from the MaxPair, but its value is read
 * again on each call, so a changed value takes effect on the next measurement.
 */
package unnamed;

import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;

public final class LazyDelegate implements WindowInsets {
    public final MutableState delegate;

    public LazyDelegate(MaxPair maxPair) {
        this.delegate = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(maxPair, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
    }

    @Override // androidx.compose.foundation.layout.WindowInsets
    public final int getTop(Density densityScope) {
        // The held value must be a WindowInsets, or the cast fails.
        return ((WindowInsets) this.delegate.getValue()).getTop(densityScope);
    }

    @Override // androidx.compose.foundation.layout.WindowInsets
    public final int getLeft(Density densityScope, LayoutDirection appStorage) {
        return ((WindowInsets) this.delegate.getValue()).getLeft(densityScope, appStorage);
    }

    @Override // androidx.compose.foundation.layout.WindowInsets
    public final int getRight(Density densityScope, LayoutDirection appStorage) {
        return ((WindowInsets) this.delegate.getValue()).getRight(densityScope, appStorage);
    }

    @Override // androidx.compose.foundation.layout.WindowInsets
    public final int getBottom(Density densityScope) {
        return ((WindowInsets) this.delegate.getValue()).getBottom(densityScope);
    }
}
