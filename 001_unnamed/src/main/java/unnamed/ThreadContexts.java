/*
 * Switches the thread-context elements of a CoroutineContext in and out around running code.
 * enterContext installs them and returns a token, and leaveContext must later get the same context
 * and that token to restore earlier values. The token is a marker when there is nothing to switch,
 * a ContinuationSlots holder on the counted path, or the value a single element's
 * updateThreadContext returned.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.ThreadContextElement;

public final class ThreadContexts {
    public static final BracketedText NO_THREAD_ELEMENTS_MARKER = new BracketedText("NO_THREAD_ELEMENTS");
    public static final StateAccumulator GLOBAL_STATE = new StateAccumulator();
    public static final StateRestorer COPY_STATE = new StateRestorer();
    public static final ListItemSetter UPDATE_STATE = new ListItemSetter(1);

    public static final Object enterContext(CoroutineContext context, Object old) {
        Object count = 0;
        if (old == null) {
            old = context.fold(count, GLOBAL_STATE);
        }
        // A reference comparison with the boxed 0 seed: when the fold hands it back unchanged,
        // nothing needs switching.
        if (old == count) {
            return NO_THREAD_ELEMENTS_MARKER;
        }
        // A count selects the per-slot path; any other value is a single ThreadContextElement.
        if (old instanceof Integer) {
            return context.fold(new ContinuationSlots(((Number) old).intValue(), context), UPDATE_STATE);
        }
        return ((ThreadContextElement) old).updateThreadContext(context);
    }

    public static final void leaveContext(CoroutineContext context, Object old) {
        if (old != NO_THREAD_ELEMENTS_MARKER) {
            if (old instanceof ContinuationSlots) {
                ContinuationSlots slots = (ContinuationSlots) old;
                ThreadContextElement<Object>[] refs = slots.continuations;
                int index = refs.length - 1;
                // restore in reverse order
                if (index >= 0) {
                    while (true) {
                        int next = index - 1;
                        refs[index].restoreThreadContext(context, slots.values[index]);
                        if (next < 0) return;
                        index = next;
                    }
                }
            } else {
                ((ThreadContextElement) context.fold(null, COPY_STATE)).restoreThreadContext(context, old);
            }
        }
    }
}
