/*
 * Adapts a stored spacing, alignment and content lambda to a two-argument call: invoke casts the
 * first argument to Composer, gets an int from RecomposeScopeImplKt.鬤(385), passes all five values
 * to LazyVerticalGridKt.驐 and returns Unit.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.glance.appwidget.lazy.LazyVerticalGridKt;
import androidx.glance.layout.Alignment;
import kotlin.Unit;

public final class GridContentLambda implements BinaryLambda {

    public final long horizontalSpacing;
    public final Alignment verticalAlignment;
    public final ComposableLambdaImpl content;

    public GridContentLambda(long horizontalSpacing, Alignment verticalAlignment, ComposableLambdaImpl content, int changed) {
        this.horizontalSpacing = horizontalSpacing;
        this.verticalAlignment = verticalAlignment;
        this.content = content;
    }

    @Override
    public final Object invoke(Object o, Object force) {
        // Only the first argument is read; anything but a Composer makes this cast throw
        // ClassCastException.
        Composer composer = (Composer) o;
        int $force = RecomposeScopeImplKt.鬤(385);
        LazyVerticalGridKt.驐(horizontalSpacing, verticalAlignment, content, composer, $force);

        return Unit.INSTANCE;
    }
}
