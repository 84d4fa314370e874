/*
 * Ease-out quintic curve f(t) = (t - 1)^5 + 1. Every kind takes the same branch, e.g. t = 0.5
 * gives 1 - 0.03125 = 0.96875.
 */
package unnamed;

import android.view.animation.Interpolator;

public final class EaseOutQuintInterpolator implements Interpolator {
    public final byte kind;

    @Override
    public final float getInterpolation(float input) {
        switch (kind) {
        default:
            float x = input - 1.0f;
            return x * x * x * x * x + 1.0f;
        }
    }

    public EaseOutQuintInterpolator(byte kind) {
        this.kind = kind;
    }
}
