/*
 * Adapts a composable body to a two-argument function. It receives the Composer and changed flags,
 * then renders the captured widget's content with the captured modifier and returns Unit.
 */
package unnamed;

import java.util.function.BiFunction;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.glance.GlanceModifier;
import kotlin.Unit;

public final class ContentComposable implements BiFunction {
    public final AppListWidget $this_Content;
    public final GlanceModifier $modifier;

    public ContentComposable(AppListWidget widget, GlanceModifier glanceModifier, int i) {
        this.$this_Content = widget;
        this.$modifier = glanceModifier;
    }

    @Override
    public final Object apply(Object composer, Object changed) {
        // The incoming changed value is not used. The flags passed on are recomputed from the
        // constant 65 through updateChangedFlags.
        int flags = RecomposeScopeImplKt.updateChangedFlags(65);
        this.$this_Content.RenderContent(this.$modifier, (Composer) composer, flags);
        return Unit.INSTANCE;
    }
}
