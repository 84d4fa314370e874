/*
 * Shared interpolator instances plus float and int interpolation helpers.
 */
package unnamed;

import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;

public abstract class InterpolatorUtils {
    public static final DecelerateInterpolator DECELERATE = new DecelerateInterpolator();
    public static final LinearInterpolator LINEAR = new LinearInterpolator();
    public static final InterpolatorRef MODE_DEFAULT = new InterpolatorRef(InterpolatorRef.DEFAULT_MODE);
    public static final InterpolatorRef MODE_ONE = new InterpolatorRef((byte) 1);
    public static final InterpolatorRef MODE_ZERO = new InterpolatorRef((byte) 0);

    public static float lerp(float f, float f2, float f3) {
        return AnchorTypeUtil.interpolate(f2, f, f3, f);
    }

    public static float interpolate(float f, float f2, float f3, float f4, float f5) {
        // Clamps to the range ends, which also keeps f3 == f4 from reaching the division; e.g.
        // f3=10, f4=20, f5=15 calls lerp with fraction 0.5.
        if (f5 <= f3) {
            return f;
        }
        if (f5 >= f4) {
            return f2;
        }
        return lerp(f, f2, (f5 - f3) / (f4 - f3));
    }

    public static int lerpRound(float f, int i, int i2) {
        // Rounds only the offset; e.g. f=0.25, i=10, i2=30 gives round(5.0)+10 = 15.
        return Math.round((i2 - i) * f) + i;
    }
}
