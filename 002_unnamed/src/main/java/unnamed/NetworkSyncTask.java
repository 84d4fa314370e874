/*
 * Schedules background HeartbeatUploader tasks on the given executor, but only when ChangeTracker
 * reports the network as available.
 */
package unnamed;

import android.content.Context;

import java.util.Set;
import java.util.concurrent.Executor;

public final class NetworkSyncTask implements ConfigSource, ConfigListener {

	public final Context context;
    public final LazySupplier store;
    public final Executor executor;
    public final Set scopes;
	public final Producer callback;

    public NetworkSyncTask(Context context, String s, Set set, final Producer callback, Executor executor) {
    	// Storage is reached through a LazySupplier that wraps a StorageSupplier built from the
    	// context and s.
    	this.store = new LazySupplier(new StorageSupplier(context, s, (byte) 1));
        this.scopes = set;
        this.executor = executor;
        this.callback = callback;
        this.context = context;
    }

    public final AsyncCall fetchConfig() {
        // When offline, an already-completed call is returned and no work is submitted. When
        // online, the future of the mode 0 uploader is returned.
        if (!ChangeTracker.isNetworkAvailable(context)) {
            return Preconditions6.completedFuture("");
        }
        final HeartbeatUploader hbuploader = new HeartbeatUploader(this, (byte) 0);
        return Preconditions6.submit(hbuploader, executor);
    }

    public final void flushPending() {
        // No work is done when no scopes are registered or the device is offline. The future of
        // the mode 1 uploader is discarded, so callers cannot observe when it completes.
        if (scopes.size() <= 0) {
            Preconditions6.completedFuture(null);
            return;
        }

        if (!ChangeTracker.isNetworkAvailable(context)) {
            Preconditions6.completedFuture(null);
            return;
        }
        final HeartbeatUploader hbuploader = new HeartbeatUploader(this, (byte) 1);
        Preconditions6.submit(hbuploader, executor);
    }
}
