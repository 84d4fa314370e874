/*
 * Wraps a fixed-width button call as a two-argument lambda that a composer can invoke and later
 * rerun on its own. The constructor captures the style object, size, action and content, and
 * invoke replays them into FixedWidthBox.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.glance.action.Action;
import kotlin.Unit;

public final class ActionButtonComposable implements BinaryLambda {
    public final AppListWidget style;
    public final float width;
    public final float height;
    public final Action action;
    public final ComposableLambdaImpl content;

    public ActionButtonComposable(AppListWidget appListWidget, float f, float f2, Action action, ComposableLambdaImpl composableLambdaImpl, int i) {
        this.style = appListWidget;
        this.width = f;
        this.height = f2;
        this.action = action;
        this.content = composableLambdaImpl;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer p0 = (Composer) composer;
        ((Integer) changed).getClass();
        // The incoming changed value is only cast to Integer, which throws for any other type; the
        // flags passed on come from a fixed constant run through the RecomposeScopeImplKt helper.
        int i = RecomposeScopeImplKt.鬤(35841);
        this.style.FixedWidthBox(this.width, this.height, this.action, this.content, p0, i);
        return Unit.INSTANCE;
    }
}
