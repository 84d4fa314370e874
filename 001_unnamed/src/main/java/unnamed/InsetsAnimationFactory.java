/*
 * Builds a WindowInsetsAnimation from the given inset types, interpolator and duration.
 */
package unnamed;

import android.view.WindowInsetsAnimation;
import android.view.animation.Interpolator;

public final class InsetsAnimationFactory {
    public static WindowInsetsAnimation create(int types, Interpolator ip, long dur) {
        return new WindowInsetsAnimation(types, ip, dur);
    }
}
