/*
 * Two-argument setter that casts its arguments and assigns the Long as the id of the
 * EmittableLazyListItem, returning Unit.
 */
package unnamed;

import androidx.glance.appwidget.lazy.EmittableLazyListItem;
import kotlin.Unit;

public final class SetItemId implements BinaryLambda {
    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((EmittableLazyListItem) obj).setItemId((Long) obj2);
        return Unit.INSTANCE;
    }
}
