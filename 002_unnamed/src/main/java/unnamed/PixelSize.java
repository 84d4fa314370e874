/*
 * A fixed pixel length that ignores the bounds it is measured against and compares by exact float
 * value.
 */
package unnamed;

import android.graphics.RectF;

import java.util.Arrays;

public final class PixelSize implements RectMeasure {
    public final float value;

    public PixelSize(float value) {
        this.value = value;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PixelSize)) {
            return false;
        }
        PixelSize otherSpec = (PixelSize) other;
        return this.value == otherSpec.value;
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{Float.valueOf(this.value)});
    }

    @Override
    public final String toString() {
        // E.g. a value of 12.5f prints as "12.5px".
        return this.value + "px";
    }

    @Override
    public final float measure(RectF bounds) {
        // Returns the stored value for any bounds, so the result never scales with the rect.
        return this.value;
    }
}
