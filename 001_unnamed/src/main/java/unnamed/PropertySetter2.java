/*
 * Two-argument setter whose kind picks the target: a modifier for an image, grid cells for a lazy
 * vertical grid, or a size mode for a size box.
 */
package unnamed;

import androidx.glance.EmittableImage;
import androidx.glance.GlanceModifier;
import androidx.glance.appwidget.EmittableSizeBox;
import androidx.glance.appwidget.SizeMode;
import androidx.glance.appwidget.lazy.EmittableLazyVerticalGrid;
import androidx.glance.appwidget.lazy.GridCells;
import kotlin.Unit;

public final class PropertySetter2 implements BinaryLambda {
    public final int kind;

    public PropertySetter2(int kind) {
        super();
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value, Object property) {
        // Delegates to set so that lambda callers and direct callers share one path.
        return set(value, property);
    }

    public final Object set(Object value, Object property) {
        switch (kind) {
            case 0:
                ((EmittableImage)value).鬤 = (GlanceModifier)property;
                break;
            case 1:
                ((EmittableLazyVerticalGrid)value).ػ = (GridCells)property;
                break;
            // Every kind other than 0 and 1 is treated as the size-box case.
            default:
                ((EmittableSizeBox)value).鐻 = (SizeMode)property;
        }

        // Unit is returned for every kind, so callers get no value back.
        return Unit.INSTANCE;
    }
}
