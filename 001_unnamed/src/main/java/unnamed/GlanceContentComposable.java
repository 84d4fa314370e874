/*
 * Two-argument composable body that calls this$0.AppList again with the state, action, predicate
 * and modifier it captured, taking the Composer from its first argument and ignoring the second.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.glance.GlanceModifier;
import androidx.glance.action.StartActivityClassAction;
import kotlin.Unit;

public final class GlanceContentComposable implements BinaryLambda {
    public final StartActivityClassAction $action;
    public final int $changed;
    public final GlanceModifier $modifier;
    public final Function1 $predicate;
    public final AppListWidget.ButtonData $state;
    public final AppListWidget this$0;

    public GlanceContentComposable(AppListWidget appListWidget, AppListWidget.ButtonData buttonData, StartActivityClassAction startActivityClassAction, Function1 transform, GlanceModifier glanceModifier, int i) {
        this.this$0 = appListWidget;
        this.$state = buttonData;
        this.$action = startActivityClassAction;
        this.$predicate = transform;
        this.$modifier = glanceModifier;
        this.$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The stored flags are ORed with 1 before RecomposeScopeImplKt.updateChangedFlags rewrites
        // them; for example a $changed of 6 is passed on as 7.
        this.this$0.AppList(this.$state, this.$action, this.$predicate, this.$modifier, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1));
        return Unit.INSTANCE;
    }
}
