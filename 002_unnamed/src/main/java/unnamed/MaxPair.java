package unnamed;

import kotlin.jvm.internal.Intrinsics;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;

public final class MaxPair implements SizeCalculator {
    public final SizeCalculator first;
    public final SizeCalculator second;

    public MaxPair(SizeCalculator sizeCalculator, SizeCalculator sizeCalculator2) {
        this.first = sizeCalculator;
        this.second = sizeCalculator2;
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
        if (!Intrinsics.areEqual(maxPair.first, this.first) || !Intrinsics.areEqual(maxPair.second, this.second)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.first.hashCode() + (this.second.hashCode() * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("(");
        sb.append(this.first);
        sb.append("");
        sb.append(this.second);
        sb.append(")");
        return sb.toString();
    }

    @Override // unnamed.SizeCalculator
    public final int getMinWidth(Density densityScope) {
        return Math.max(this.first.getMinWidth(densityScope), this.second.getMinWidth(densityScope));
    }

    @Override // unnamed.SizeCalculator
    public final int getMinHeight(Density densityScope, LayoutDirection layoutDirection) {
        return Math.max(this.first.getMinHeight(densityScope, layoutDirection), this.second.getMinHeight(densityScope, layoutDirection));
    }

    @Override // unnamed.SizeCalculator
    public final int getMaxHeight(Density densityScope, LayoutDirection layoutDirection) {
        return Math.max(this.first.getMaxHeight(densityScope, layoutDirection), this.second.getMaxHeight(densityScope, layoutDirection));
    }

    @Override // unnamed.SizeCalculator
    public final int getMaxWidth(Density densityScope) {
        return Math.max(this.first.getMaxWidth(densityScope), this.second.getMaxWidth(densityScope));
    }
}
