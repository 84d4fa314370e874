/*
 * Defines a size given as a fraction of a rectangle's shorter side, with value equality and a
 * percent text form. toPixels scales the fraction by the rectangle's current width or height,
 * whichever is smaller.
 */
package unnamed;

import android.graphics.RectF;

import java.util.Arrays;

public final class PercentOfMin implements SizeValue {
    public final float fraction;

    public PercentOfMin(float f) {
        this.fraction = f;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PercentOfMin)) {
            return false;
        }
        if (this.fraction != ((PercentOfMin) obj).fraction) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{Float.valueOf(this.fraction)});
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        // Passes the percent to HashCombiner.concat after the int cast truncates it toward zero,
        // e.g. 0.257 becomes 25.
        return HashCombiner.concat((int) (this.fraction * 100.0F), "%", sb);
    }

    @Override
    public final float toPixels(RectF rectF) {
        // E.g. a 200 by 100 rectangle with fraction 0.5 gives 100 × 0.5 = 50.
        return Math.min(rectF.width(), rectF.height()) * this.fraction;
    }
}
