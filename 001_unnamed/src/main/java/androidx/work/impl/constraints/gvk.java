/*
 * A supplier that removes one listener from SharedNetworkCallback's listener set. Once the set is
 * empty, it unregisters the shared callback and resets the shared state. All of this runs under
 * the lock object SharedNetworkCallback.驐, so the removal, the emptiness check and the reset can't
 * interleave with other code holding that lock.
 */
package androidx.work.impl.constraints;

import android.net.ConnectivityManager;

import androidx.work.Logger;

import unnamed.NetworkListener;
import unnamed.Supplier;
import kotlin.Unit;

public final class gvk implements Supplier {
    public final NetworkListener 巘;
    public final ConnectivityManager 曫;

    public gvk(NetworkListener listener, ConnectivityManager connectivityManager) {
        super();
        this.巘 = listener;
        this.曫 = connectivityManager;
    }

    @Override
    public final Object invoke() {
        NetworkListener listener = this.巘;
        ConnectivityManager connectivityManager = this.曫;
        synchronized(SharedNetworkCallback.驐) {
            SharedNetworkCallback.齻.remove(listener);
            // Drop the shared callback once no listener is left
            if(SharedNetworkCallback.齻.isEmpty()) {
                Logger logger = Logger.鬤();
                int ignored = WorkConstraintsTrackerKt.鬤;
                logger.getClass();
                connectivityManager.unregisterNetworkCallback(SharedNetworkCallback.鬤);
                // Cleared together with the unregister: 鼛 goes to null and 鐻 to false, so the next
                // registration starts from a reset state.
                SharedNetworkCallback.鼛 = null;
                SharedNetworkCallback.鐻 = false;
            }
        }

        return Unit.INSTANCE;
    }
}
