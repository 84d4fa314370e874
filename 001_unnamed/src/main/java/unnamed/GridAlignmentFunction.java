/*
 * Two-argument setter lambda: it casts the first argument to a lazy vertical grid item, sets the
 * second as its Alignment and returns Unit.
 */
package unnamed;

import androidx.glance.appwidget.lazy.EmittableLazyVerticalGridListItem;
import androidx.glance.layout.Alignment;
import kotlin.Unit;

public final class GridAlignmentFunction implements BinaryLambda {
    @Override // unnamed.BinaryLambda
    public final Object invoke(Object obj, Object obj2) {
        ((EmittableLazyVerticalGridListItem) obj).setAlignment((Alignment) obj2);
        return Unit.INSTANCE;
    }
}
