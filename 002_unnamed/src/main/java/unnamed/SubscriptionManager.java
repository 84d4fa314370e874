package unnamed;

import java.util.HashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class SubscriptionManager {
    public final CopyOnWriteArrayList listeners = new CopyOnWriteArrayList();
    public final Runnable onChange;
    public final HashMap subscriptions = new HashMap();

    public SubscriptionManager(Runnable runnable) {
        this.onChange = runnable;
    }

    public final void unsubscribe(ChangeSubscriber subscriber) {
        // Removes the subscriber from both collections. When a handle existed, its token is
        // released at its source and then cleared.
        this.listeners.remove(subscriber);
        SubscriptionHandle handle = (SubscriptionHandle) this.subscriptions.remove(subscriber);
        if (handle != null) {
            handle.source.release(handle.token);
            handle.token = null;
        }
        // Runs on every call, even when the subscriber was never registered.
        this.onChange.run();
    }
}
