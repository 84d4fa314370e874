/*
 * Content for each Glance lazy-list item. Each call builds a composable that draws a tinted image
 * using the stored modifier, width and padding. It then places that content in a fixed-width box
 * of the stored width and height, carrying the stored start-activity action.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.glance.GlanceModifier;
import androidx.glance.action.StartActivityClassAction;
import androidx.glance.appwidget.SizeMode;
import androidx.glance.appwidget.lazy.LazyItemScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class LazyItemComposable2 implements Function3 {
    public final AppListWidget list;
    public final float height;
    public final float padding;
    public final StartActivityClassAction action;
    public final GlanceModifier modifier;
    public final float width;

    /**
     * Argument order differs from field order: the first float is the width, the second the height
     * and the last the padding, so callers must pass them that way.
     */
    public LazyItemComposable2(AppListWidget widget, float f, float f2, StartActivityClassAction startActivityClassAction, GlanceModifier glanceModifier, float f3) {
        this.list = widget;
        this.width = f;
        this.height = f2;
        this.action = startActivityClassAction;
        this.modifier = glanceModifier;
        this.padding = f3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        LazyItemScope lazyItemScope = (LazyItemScope) obj;
        Composer composer = (Composer) obj2;
        ((Number) obj3).intValue();
        GlanceModifier glanceModifier = this.modifier;
        float f = this.padding;
        float f2 = this.width;
        ComposableLambdaImpl content = ComposableLambdaKt.驐(-1686274455, new TintedImageContent(glanceModifier, f2, f), composer);
        SizeMode.Exact exact = SizeMode.Exact.INSTANCE;
        this.list.FixedWidthBox(f2, this.height, this.action, content, composer, 35840);
        // Returns Unit, as the Function3 contract for a composable body requires.
        return Unit.INSTANCE;
    }
}
