/*
 * LRU cache that clears itself when the app reports low memory. On construction it registers a
 * listener with the application that holds the cache only weakly, so the listener does not keep it
 * alive. On the running-low or running-critical trim level the listener empties the cache and
 * hands RemoteConfigInitializer.launchInit a check that unregisters the listener once the cache is
 * collected; the same check runs when the cache is already gone or a session ends.
 */
package unnamed;

import android.content.ComponentCallbacks2;

import androidx.collection.LruCache;

import java.lang.ref.WeakReference;

public class ObservingLruCache<K, V> extends LruCache<K, V> {
    public ObservingLruCache(int maxSize) {
        super(maxSize);
        // With no application instance no listener is added, and the cache never trims on memory
        // pressure.
        BaseApplication app = BaseApplication.AppHolder.getInstance();
        if (app != null) {
            BaseApplication holder = BaseApplication.AppHolder.getInstance();
            if (holder != null) {
                holder.addCallback(new CacheTrimListener(this));
            }
        }
    }

    public static final class CacheTrimListener extends BaseApplication.AppListener {
        public final WeakReference<ObservingLruCache> cacheRef;

        public CacheTrimListener(ObservingLruCache cache) {
            this.cacheRef = new WeakReference<>(cache);
        }

        @Override
        public final void onTrimMemory2(int level) {
            ObservingLruCache cache = cacheRef.get();
            if (cache != null) {
                // Only on the running-low and running-critical trim levels
                if (level == ComponentCallbacks2.TRIM_MEMORY_RUNNING_LOW || level == ComponentCallbacks2.TRIM_MEMORY_RUNNING_CRITICAL) {
                    try {
                        // A size of -1 is below any real size, so every entry is evicted.
                        cache.trimToSize(-1);
                    } catch (Throwable ignored) {
                    }
                    RemoteConfigInitializer.launchInit(new Supplier() {
                        @Override
                        public Object invoke() {
                            evictIfCollected();
                            return null;
                        }
                    });
                }
            } else {
                evictIfCollected();
            }
        }

        public final void evictIfCollected() {
            // Only a collected cache unregisters; while the cache lives, the listener stays
            // registered.
            if (cacheRef.get() == null) {
                BaseApplication holder = BaseApplication.AppHolder.getInstance();
                if (holder != null) {
                    // Removal runs under the callbacks list's own lock, the same monitor as other
                    // synchronized access to that list.
                    synchronized (holder.callbacks) {
                        holder.callbacks.remove(this);
                    }
                }
            }
        }

        @Override
        public final void onSessionEnd() {
            evictIfCollected();
        }
    }
}
