/*
 * Horizontal alignment driven by a bias value. Two instances are equal when Float.compare finds
 * their biases equal.
 */
package unnamed;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.unit.LayoutDirection;

public final class HorizontalBias implements Alignment.Horizontal {
    public final float bias;

    public HorizontalBias(float bias) {
        this.bias = bias;
    }

    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof HorizontalBias)) return false;
        HorizontalBias bias = (HorizontalBias) other;
        return Float.compare(this.bias, bias.bias) == 0;
    }

    public final int hashCode() {
        return Float.hashCode(this.bias);
    }

    public final String toString() {
        return "Horizontal(bias=" + this.bias + ")";
    }

    public final int align(int size, int space, LayoutDirection layoutDirection) {
        // The offset is half the free space times one plus the bias, with the bias negated outside
        // Ltr. With size 20 and space 100: bias -1 gives 0, 0 gives 40 and 1 gives 80. In Rtl,
        // bias -1 gives 80.
        float bl = ((space - size) / 2.0f) * (1.0f + (layoutDirection == LayoutDirection.Ltr ? this.bias : this.bias * -1.0f));
        return Math.round(bl);
    }
}
