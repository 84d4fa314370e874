/*
 * Two-argument function that casts its arguments and sets the Glance modifier on the
 * EmittableColumn, returning Unit.
 */
package unnamed;

import java.util.function.BiFunction;
import androidx.glance.GlanceModifier;
import androidx.glance.layout.EmittableColumn;
import kotlin.Unit;

public final class ColumnModifierSetter implements BiFunction {
    @Override
    public final Object apply(Object obj, Object obj1) {
        ((EmittableColumn) obj).setModifier((GlanceModifier) obj1);
        return Unit.INSTANCE;
    }
}
