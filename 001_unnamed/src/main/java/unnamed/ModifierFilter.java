/*
 * Predicate over Glance modifier elements. With kind 0 it is true for width, height and
 * corner-radius elements; with any other kind it is false for everything.
 */
package unnamed;

import androidx.glance.GlanceModifier;
import androidx.glance.appwidget.CornerRadiusModifier;
import androidx.glance.layout.HeightModifier;
import androidx.glance.layout.WidthModifier;

public final class ModifierFilter implements Transform {
    public final int kind;

    public ModifierFilter(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object obj) {
        // A non-Element input throws ClassCastException, whatever kind is.
        GlanceModifier.Element element = (GlanceModifier.Element) obj;
        if (kind == 0) {
            return element instanceof WidthModifier || element instanceof HeightModifier || (element instanceof CornerRadiusModifier);
        }
        return false;
    }
}
