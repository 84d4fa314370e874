/*
 * Routes connection failures for one entryKey. onFailure posts a TraceRunnable to the owner's
 * handler, so work moves onto that handler's thread. notifyFailure looks up the listener
 * registered under entryKey and passes the result to it.
 */
package unnamed;

import com.google.android.gms.common.ConnectionResult;

import java.util.Objects;
import java.util.Set;

public final class ConnectionFailureHandler implements FailureListener {
    public final ConnectionHub owner;
    public final LifecycleHandle lifecycle;
    public final EntryKey entryKey;
    public PendingRequest pendingRequest;
    public Set pendingKeys;
    public boolean registered;

    public ConnectionFailureHandler(ConnectionHub owner, LifecycleHandle lifecycle, EntryKey entryKey) {
        Objects.requireNonNull(owner);
        this.owner = owner;
        // pendingRequest, pendingKeys and registered start empty and unset.
        this.pendingRequest = null;
        this.pendingKeys = null;
        this.registered = false;
        this.lifecycle = lifecycle;
        this.entryKey = entryKey;
    }

    @Override
    public final void onFailure(ConnectionResult result) {
        this.owner.handler.post(new TraceRunnable(this, result, (byte) 11, false));
    }

    public final void notifyFailure(ConnectionResult result) {
        // Looked up at call time, so a listener removed earlier, or never added, is skipped
        // silently.
        BundleListener client = (BundleListener) this.owner.listeners.get(this.entryKey);
        if (client != null) {
            client.onFailure(result);
        }
    }
}
