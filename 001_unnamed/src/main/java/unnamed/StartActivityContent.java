/*
 * Restart callback for AppListWidget.ActionRow that captures the action, modifier and change flags
 * of one call. When invoked with a Composer, it calls ActionRow again with those same arguments.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.glance.GlanceModifier;
import androidx.glance.action.StartActivityClassAction;
import kotlin.Unit;

public final class StartActivityContent implements BinaryLambda {
   public final StartActivityClassAction $action;
   public final int $changed;
   public final GlanceModifier $modifier;
   public final AppListWidget this$0;

   public StartActivityContent(AppListWidget widget, StartActivityClassAction action, GlanceModifier modifier, int changed) {
      this.this$0 = widget;
      this.$action = action;
      this.$modifier = modifier;
      this.$changed = changed;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer) composerArg;
      ((Integer) changedArg).getClass();
      // The captured flags get bit 0 set and are passed through updateChangedFlags before being
      // reused.
      int changed = RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
      this.this$0.ActionRow(this.$action, this.$modifier, composer, changed);
      return Unit.INSTANCE;
   }
}
