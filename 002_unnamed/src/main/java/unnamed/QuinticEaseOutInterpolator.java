/*
 * Ease-out curve (f-1)^5+1 that maps 0 to 0 and 1 to 1 and rises steeply at first; an input of 0.5
 * gives 0.96875.
 */
package unnamed;

import android.view.animation.Interpolator;

public final class QuinticEaseOutInterpolator implements Interpolator {
    public final byte switch_kind;

    public QuinticEaseOutInterpolator(byte b) {
        this.switch_kind = b;
    }

    @Override // android.animation.TimeInterpolator
    public final float getInterpolation(float f) {
        float f2 = f - 1.0f;
        return (f2 * f2 * f2 * f2 * f2) + 1.0f;
    }
}
