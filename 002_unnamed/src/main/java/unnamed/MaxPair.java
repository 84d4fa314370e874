/*
 * Combines two WindowInsets into one whose every side is the larger of the two, computed afresh on
 * each call, so changes in either source show through. For example, a top of 10 from first and 24
 * from second gives 24. Equality and hashing depend on both members and their order.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;

public final class MaxPair implements WindowInsets {
    public final WindowInsets first;
    public final WindowInsets second;

    public MaxPair(WindowInsets first, WindowInsets second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MaxPair)) {
            return false;
        }
        MaxPair maxPair = (MaxPair) obj;
        // Order matters: (a, b) equals (b, a) only when a equals b.
        if (!Intrinsics.areEqual(maxPair.first, this.first) || !Intrinsics.areEqual(maxPair.second, this.second)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Dereferences both members, so both must be non-null; weighting second by 31 keeps
        // swapped pairs from always colliding.
        return this.first.hashCode() + (this.second.hashCode() * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("(");
        sb.append(this.first);
        // Nothing is placed between the members, so the text reads "(" + first + second + ")".
        sb.append("");
        sb.append(this.second);
        sb.append(")");
        return sb.toString();
    }

    @Override // androidx.compose.foundation.layout.WindowInsets
    public final int getTop(Density densityScope) {
        return Math.max(this.first.getTop(densityScope), this.second.getTop(densityScope));
    }

    @Override // androidx.compose.foundation.layout.WindowInsets
    public final int getLeft(Density densityScope, LayoutDirection layoutDirection) {
        return Math.max(this.first.getLeft(densityScope, layoutDirection), this.second.getLeft(densityScope, layoutDirection));
    }

    @Override // androidx.compose.foundation.layout.WindowInsets
    public final int getRight(Density densityScope, LayoutDirection layoutDirection) {
        return Math.max(this.first.getRight(densityScope, layoutDirection), this.second.getRight(densityScope, layoutDirection));
    }

    @Override // androidx.compose.foundation.layout.WindowInsets
    public final int getBottom(Density densityScope) {
        return Math.max(this.first.getBottom(densityScope), this.second.getBottom(densityScope));
    }
}
