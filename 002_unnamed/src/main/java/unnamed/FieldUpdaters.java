/*
 * Holds shared reflective atomic updaters for fields of Waiter and FutureState, with each field
 * chosen by its name string. AtomicReferenceFieldUpdater.newUpdater throws during class
 * initialization if a named field is missing, is not volatile, or does not match the declared
 * type. Callers use these updaters to compare-and-set waiter threads, links, listener nodes and
 * the state.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class FieldUpdaters extends AsyncUtils {
    public static final AtomicReferenceFieldUpdater threadUpdater =
            AtomicReferenceFieldUpdater.newUpdater(Waiter.class, Thread.class, "\u9c24");

    public static final AtomicReferenceFieldUpdater nodeParentUpdater =
            AtomicReferenceFieldUpdater.newUpdater(Waiter.class, Waiter.class, "\u9f74");

    public static final AtomicReferenceFieldUpdater nodeNextUpdater =
            AtomicReferenceFieldUpdater.newUpdater(FutureState.class, Waiter.class, "\u6b13");

    public static final AtomicReferenceFieldUpdater resultUpdater =
            AtomicReferenceFieldUpdater.newUpdater(FutureState.class, ListenerNode.class, "\u8828");

    public static final AtomicReferenceFieldUpdater stateUpdater =
            AtomicReferenceFieldUpdater.newUpdater(FutureState.class, Object.class, "\u0c24");
}
