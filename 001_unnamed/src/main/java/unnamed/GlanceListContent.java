/*
 * Runs a composable content function for one item of a Glance lazy list, passing a new empty item
 * scope, the composer and zero flags.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.glance.appwidget.lazy.LazyItemScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class GlanceListContent implements BinaryLambda {
    public final Function3 content;

    public GlanceListContent(Function3 completionFunction) {
        this.content = completionFunction;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        int flags = ((Integer) p2).intValue();
        // When the low two bits of flags equal 2 and the composer is skipping, the group is
        // skipped instead of the content running again.
        if ((flags & 3) != 2 || !composer.getSkipping()) {
            content.invoke(new LazyItemScope() {}, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
