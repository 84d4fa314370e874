/*
 * A two-argument composable lambda that passes its stored list key, alignment and item content,
 * together with the given Composer, to LazyListKt.驐.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.glance.appwidget.lazy.LazyListKt;
import androidx.glance.layout.Alignment;
import kotlin.Unit;

public final class LazyListContent implements BinaryLambda {
    public final long listKey;
    public final Alignment alignment;
    public final ComposableLambdaImpl itemContent;

    /**
     * The trailing int is accepted but not stored.
     */
    public LazyListContent(long listKey, Alignment alignment, ComposableLambdaImpl itemContent, int i) {
        this.listKey = listKey;
        this.alignment = alignment;
        this.itemContent = itemContent;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer cv = (Composer)obj;
        ((Integer) obj2).getClass();
        // The last argument comes from the constant 385 through RecomposeScopeImplKt.鬤, not from
        // the incoming flags.
        LazyListKt.驐(this.listKey, this.alignment, this.itemContent, cv, RecomposeScopeImplKt.鬤(385));
        return Unit.INSTANCE;
    }
}
