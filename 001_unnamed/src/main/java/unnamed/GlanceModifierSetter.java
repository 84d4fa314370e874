/*
 * Two-argument lambda that sets its second argument as the GlanceModifier of the EmittableSpacer
 * passed first, then returns Unit.
 */
package unnamed;

import androidx.glance.GlanceModifier;
import androidx.glance.layout.EmittableSpacer;
import kotlin.Unit;

public final class GlanceModifierSetter implements BinaryLambda {

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((EmittableSpacer) obj).setModifier((GlanceModifier) obj2);
        return Unit.INSTANCE;
    }
}
