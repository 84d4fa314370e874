package unnamed;

import androidx.glance.GlanceModifier;
import androidx.glance.text.EmittableText;

/**
 * Setter lambda: it replaces the text element's modifier with the given one and returns gtq.鬤.
 */
public final class ModifierSetter implements BinaryLambda {
    @Override
    public final Object invoke(Object emittableText, Object glanceModifier) {
        EmittableText set = (EmittableText) emittableText;
        GlanceModifier it = (GlanceModifier) glanceModifier;
        set.modifier = it;
        return gtq.鬤;
    }
}
