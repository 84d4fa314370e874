/*
 * Two-argument lambda that sets the second argument as the GlanceModifier of an EmittableBox
 * receiver and returns Unit; wrong argument types fail on the casts.
 */
package unnamed;

import androidx.glance.GlanceModifier;
import androidx.glance.layout.EmittableBox;
import kotlin.Unit;

public final class ModifierSetter2 implements BinaryLambda {
    @Override
    public final Object invoke(Object receiver, Object value) {
        ((EmittableBox) receiver).setModifier((GlanceModifier) value);
        return Unit.INSTANCE;
    }
}
