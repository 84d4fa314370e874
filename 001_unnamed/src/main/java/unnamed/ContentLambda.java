package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.glance.GlanceModifier;
import kotlin.Unit;

public final class ContentLambda implements BinaryLambda {
    public final GlanceModifier modifier;
    public final AppListWidget content;

    /**
     * The int argument is ignored.
     */
    public ContentLambda(AppListWidget content, GlanceModifier modifier, int unused) {
        this.content = content;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // p2 must be a non-null Integer, but its value is not used. Content always receives the
        // fixed flags from updateChangedFlags(65).
        Composer composer = (Composer) p1;
        ((Integer) p2).getClass();
        int changed = RecomposeScopeImplKt.updateChangedFlags(65);
        content.RenderContent(this.modifier, composer, changed);
        return Unit.INSTANCE;
    }
}
