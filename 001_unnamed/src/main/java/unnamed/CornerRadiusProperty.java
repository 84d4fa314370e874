/*
 * Float property named cornerRadius that reads and writes an AnimatedBackground's cornerRadius
 * field, calling invalidateSelf after each write so the new radius gets redrawn.
 */
package unnamed;

import android.util.FloatProperty;

public final class CornerRadiusProperty extends FloatProperty {
    public CornerRadiusProperty(final AnimatedBackground.Listener listener) {
        super("cornerRadius");
    }

    @Override
    public final Object get(final Object o) {
        return ((AnimatedBackground) o).cornerRadius;
    }

    public final void setValue(final Object o, final float cornerRadius) {
        ((AnimatedBackground) o).cornerRadius = cornerRadius;
        ((AnimatedBackground) o).invalidateSelf();
    }
}
