/*
 * Tracks snapshot sets for exactly one subscription key at a time. convertValue binds the key and
 * returns the shared subscriptionHandle; writeGroup and flushBuffer unbind it, and flushBuffer
 * also removes the disposer's listener. reset swaps the pending and spare sets under the inherited
 * payload lock, so a set can be reused instead of reallocated. The constructor appends its
 * observer to the global ObserverRegistry list, and the disposer wraps that observer.
 */
package unnamed;

import java.util.Collection;
import kotlin.jvm.functions.Function1;

public final class SingleSubscriptionFlowManager extends BaseState {
    public final TaggedFunction subscriptionHandle = new TaggedFunction(this, (byte) 23);
    public final TaskDispatcher disposer;
    public SubscriptionKey subscription;
    public Object currentSnapshot;
    public OpenHashSet pendingSnapshot;
    public Object snapshotCopy;
    public OpenHashSet spareSnapshot;

    @Override
    public final Function1 convertValue(SubscriptionKey value) {
        SubscriptionKey currentSubscription = subscription;
        // Binding when no key is held, or binding the same key again, passes; a different key
        // fails the precondition check.
        if (currentSubscription != null && !currentSubscription.equals(value)) {
            Preconditions3.failCheck("Requested a SingleSubscriptionSnapshotFlowManager to manage multiple subscriptions");
        }

        subscription = value;
        return subscriptionHandle;
    }

    @Override
    public final void computeGroupSize(SubscriptionKey value) {
        currentSnapshot = null;
        pendingSnapshot = null;
    }

    @Override
    public final void reset() {
        Object lock = payload;
        synchronized (lock) {
            // When something is pending, the pending set becomes the spare, and the former spare,
            // or a fresh set if there was none, becomes the pending set.
            snapshotCopy = currentSnapshot;
            if (pendingSnapshot == null) {
                spareSnapshot = null;
            } else {
                OpenHashSet saveSnap = spareSnapshot;
                OpenHashSet newCurrent;
                if (saveSnap != null) {
                    newCurrent = saveSnap;
                } else {
                    newCurrent = OpenHashSetFactory.create();
                    spareSnapshot = newCurrent;
                }

                spareSnapshot = pendingSnapshot;
                pendingSnapshot = newCurrent;
            }
        }
    }

    @Override
    public final void writeGroup(SubscriptionKey value) {
        subscription = null;
        currentSnapshot = null;
        pendingSnapshot = null;
        reset();
    }

    @Override
    public final void flushBuffer() {
        disposer.removeListener();
        currentSnapshot = null;
        pendingSnapshot = null;
        Object lock = payload;
        synchronized (lock) {
            subscription = null;
            snapshotCopy = null;
            spareSnapshot = null;
        }
    }

    public SingleSubscriptionFlowManager() {
        super((byte) 5);
        ComposeLambda observer = new ComposeLambda(this, (byte) 27);
        ObserverRegistry.advance(ObserverRegistry.globalState);
        // Register the observer in the shared list
        synchronized (ObserverRegistry.lock) {
            // The shared list is replaced with the result of plus while the registry lock is held,
            // after the global state has been advanced.
            ObserverRegistry.observers = CollectionUtils.plus((Collection) ObserverRegistry.observers, observer);
        }
        disposer = new TaskDispatcher(observer, (byte) 21);
    }
}
