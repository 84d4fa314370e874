package unnamed;

import androidx.glance.GlanceModifier;
import androidx.glance.text.EmittableText;
import kotlin.Unit;

/**
 * Setter lambda: it replaces the text element's modifier with the given one and returns Unit.
 */
public final class ModifierSetter implements BinaryLambda {
    @Override
    public final Object invoke(Object emittableText, Object glanceModifier) {
        EmittableText set = (EmittableText) emittableText;
        GlanceModifier it = (GlanceModifier) glanceModifier;
        set.setModifier(it);
        return Unit.INSTANCE;
    }
}
