/*
 * Animatable float property whose kind picks the target: kind 0 reads and writes
 * RoundedDrawable.cornerRadius, and kind 1 reads and writes FocusRingDrawable.轤.
 */
package unnamed;

import android.util.FloatProperty;

import com.google.android.material.focus.FocusRingDrawable;

public final class CornerRadiusProperty extends FloatProperty {
    public final byte kind;

    public CornerRadiusProperty(final WidgetCacheWorkerHelper widgetCacheWorkerHelper) {
        this.kind = 0;
        super("cornerRadius");
    }

    public CornerRadiusProperty(final String s) {
        this.kind = 1;
        super(s);
    }

    @Override
    public final Object get(final Object o) {
        switch (this.kind) {
            case 0: {
                return ((RoundedDrawable)o).cornerRadius;
            }
            // Any kind other than 0 lands here, so passing an object of the other drawable class
            // throws ClassCastException.
            default: {
                return ((FocusRingDrawable)o).轤;
            }
        }
    }

    @Override
    public final void setValue(final Object o, final float n) {
        switch (this.kind) {
            case 0: {
                final RoundedDrawable drawable = (RoundedDrawable)o;
                drawable.cornerRadius = n;
                // Invalidating after the write makes the drawable redraw with the new value.
                // Without it, an animation would change the field but not what is drawn until
                // something else triggered a draw.
                drawable.invalidateSelf();
                return;
            }
            default: {
                final FocusRingDrawable focusRingDrawable = (FocusRingDrawable)o;
                focusRingDrawable.轤 = n;
                focusRingDrawable.invalidateSelf();
                return;
            }
        }
    }
}
