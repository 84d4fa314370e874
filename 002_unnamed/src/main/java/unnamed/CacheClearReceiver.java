/*
 * One-shot broadcast receiver: when the first broadcast arrives it clears every cache in
 * CacheRegistry.caches, then removes itself using the Context it was built with.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.concurrent.atomic.AtomicReference;

public final class CacheClearReceiver extends BroadcastReceiver {
    public static final AtomicReference sharedRef = new AtomicReference<>();
    public final Context context;

    public CacheClearReceiver(Context ctx) {
        context = ctx;
    }

    /**
     * Clears every registered cache under the registry lock, then unregisters this receiver.
     */
    @Override
    public final void onReceive(Context ctx, Intent intent) {
        Object lock = CacheRegistry.lock;
        synchronized (lock) {
            for (CacheRegistry cache : (Iterable<CacheRegistry>) CacheRegistry.caches.values()) {
                cache.clear();
            }
        }
        // This must be the same Context the receiver was registered on; otherwise Android throws
        // IllegalArgumentException.
        context.unregisterReceiver(this);
    }
}
