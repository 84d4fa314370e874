/*
 * Holds two parallel arrays of the constructor's size, one of values and one of thread-context
 * elements, alongside a coroutine context and a public index cursor.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.ThreadContextElement;

public final class ContinuationSlots {
    public int index;
    public final Object[] values;
    public final ThreadContextElement<Object>[] continuations;
    public final CoroutineContext context;

    @SuppressWarnings("unchecked")
    public ContinuationSlots(int size, CoroutineContext context) {
        this.context = context;
        this.values = new Object[size];
        // Java forbids creating a generic array, so a raw array is cast, which is why the
        // unchecked warning is suppressed.
        this.continuations = (ThreadContextElement<Object>[]) new ThreadContextElement[size];
    }
}
