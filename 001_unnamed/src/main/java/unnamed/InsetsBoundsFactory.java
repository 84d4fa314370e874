/*
 * Static helper that builds a WindowInsetsAnimation.Bounds, passing the first Insets as the lower
 * bound and the second as the upper bound.
 */
package unnamed;

import android.graphics.Insets;
import android.view.WindowInsetsAnimation;

public final class InsetsBoundsFactory {
    public static WindowInsetsAnimation.Bounds newInstance(Insets insets, Insets insets2) {
        return new WindowInsetsAnimation.Bounds(insets, insets2);
    }
}
