/*
 * Acts as a two-argument function whose behavior is picked by kind. Kind 0 sets a glance grid list
 * item's id from a Long and returns Unit. Any other kind adds one coroutine context element to a
 * ContinuationSlots accumulator and returns that same accumulator, so repeated calls can be
 * chained over a context's elements.
 */
package unnamed;

import androidx.glance.appwidget.lazy.EmittableLazyVerticalGridListItem;
import kotlin.coroutines.CoroutineContext;
import kotlin.Unit;
import kotlinx.coroutines.ThreadContextElement;

public final class ListItemSetter implements BinaryLambda {
    /**
     * Only the value 0 selects the item-id branch; every other value, negative ones included,
     * selects the slot branch.
     */
    public final int kind;

    public ListItemSetter(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object target, Object value) {
        switch (kind) {
            case 0:
                EmittableLazyVerticalGridListItem specificItem = (EmittableLazyVerticalGridListItem) target;
                // A value that is not a Long throws ClassCastException, while a null value passes
                // through as a null id.
                specificItem.setItemId((Long) value);

                return Unit.INSTANCE;
            default:
                ContinuationSlots slots = (ContinuationSlots) target;
                CoroutineContext.Element element = (CoroutineContext.Element) value;
                // Only ThreadContextElement elements take a slot: the restored value and the element
                // share one index, which then advances. The arrays must have room for every such
                // element.
                if (element instanceof ThreadContextElement) {
                    ThreadContextElement state = (ThreadContextElement) element;
                    // updateThreadContext installs this element's state on the current thread and
                    // returns the previous state, which is kept so it can be restored later.
                    Object restored = state.updateThreadContext(slots.context);
                    slots.values[slots.index] = restored;
                    slots.continuations[slots.index] = state;
                    slots.index++;
                }
                return slots;
        }
    }
}
