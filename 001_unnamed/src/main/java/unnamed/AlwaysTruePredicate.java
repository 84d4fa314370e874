/*
 * Glance modifier predicate that accepts everything: invoke casts its argument to
 * GlanceModifier.Element and then returns Boolean.TRUE for every element.
 */
package unnamed;

import androidx.glance.GlanceModifier;
import androidx.glance.appwidget.LayoutSelectionKt;
import kotlin.jvm.functions.Function1;

public final class AlwaysTruePredicate implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        GlanceModifier.Element element = (GlanceModifier.Element) obj;
        Object layoutSelection = LayoutSelectionKt.鬤;
        return Boolean.TRUE;
    }
}
