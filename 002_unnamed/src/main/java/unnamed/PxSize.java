/*
 * A size that always resolves to its fixed pixel value, whatever rectangle is passed. Equality
 * compares values with float ==.
 */
package unnamed;

import android.graphics.RectF;
import com.google.android.material.shape.CornerSize;

import java.util.Arrays;

public final class PxSize implements CornerSize {
    public final float value;

    public PxSize(float value) {
        this.value = value;
    }

    @Override // CornerSize
    public final float getCornerSize(RectF rectF) {
        return this.value;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PxSize)) {
            return false;
        }
        return this.value == ((PxSize) other).value;
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{Float.valueOf(this.value)});
    }

    @Override
    public final String toString() {
        // For example, a value of 12.5 prints as "12.5px".
        return this.value + "px";
    }
}
