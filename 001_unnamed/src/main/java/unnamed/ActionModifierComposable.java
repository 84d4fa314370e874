/*
 * Holds a widget, a start-activity action, a modifier and a changed-flags value. A later
 * two-argument call that receives a composer re-runs the widget's ActionColumn with those same
 * stored arguments.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.glance.GlanceModifier;
import androidx.glance.action.StartActivityClassAction;
import kotlin.Unit;

public final class ActionModifierComposable implements BinaryLambda {

    public final AppListWidget widget;

    public final StartActivityClassAction action;

    public final GlanceModifier modifier;

    public final int changed;

    public ActionModifierComposable(AppListWidget appListWidget, StartActivityClassAction startActivityClassAction, GlanceModifier glanceModifier, int changed) {
        this.widget = appListWidget;
        this.action = startActivityClassAction;
        this.modifier = glanceModifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // ORing in 1 sets the lowest bit of the stored flags before updateChangedFlags rewrites
        // them for this call.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        this.widget.ActionColumn(this.action, this.modifier, composer, flags);
        return Unit.INSTANCE;
    }
}
