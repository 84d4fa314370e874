/*
 * Holds fling-physics constants fixed once at class load: the system scroll friction, a constant
 * deceleration rate, and that rate minus one.
 */
package unnamed;

import android.view.ViewConfiguration;

public abstract class FlingConstants {
    public static final float SCROLL_FRICTION;
    public static final double DECELERATION_RATE;
    public static final double DECELERATION_RATE_MINUS_ONE;

    static {
        SCROLL_FRICTION = ViewConfiguration.getScrollFriction();
        DECELERATION_RATE = 2.3582018154259448;
        DECELERATION_RATE_MINUS_ONE = DECELERATION_RATE - 1.0d;
    }
}
