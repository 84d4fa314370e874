/*
 * Base for trackers that cache a state value and notify listeners on change; subclasses supply
 * computeState, startTracking and stopTracking.
 */
package unnamed;

import android.content.Context;

import java.util.LinkedHashSet;
import java.util.List;

public abstract class ListenerTracker {
    public final Context appContext;

    public Object cachedValue;

    public final Object lock;

    public final LinkedHashSet listeners;
    public final AdapterContext taskExecutor;

    public ListenerTracker(Context context, AdapterContext adapterContext) {
        this.taskExecutor = adapterContext;
        // Keeps the application context so the tracker holds no shorter-lived context.
        this.appContext = context.getApplicationContext();
        this.lock = new Object();
        listeners = new LinkedHashSet();
    }

    public abstract Object computeState();

    public final void setState(Object newState) {
        synchronized (this.lock) {
            Object obj = this.cachedValue;
            // Equal states are dropped; while nothing is cached, every call stores and notifies.
            if (obj == null || !obj.equals(newState)) {
                this.cachedValue = newState;
                // Snapshot taken under the lock, so later listener changes don't affect this
                // notification.
                List mutableList = CollectionHelpers.toList(this.listeners);
                ((SerialTaskExecutor) this.taskExecutor.executor).execute(new MultiTaskRunnable(mutableList, this, (byte) 9));
            }
        }
    }

    public abstract void startTracking();

    public abstract void stopTracking();

}
