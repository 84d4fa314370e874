/*
 * Loads ads by walking an ordered list of scopes and hands each result to a weakly held
 * ViewPopulator. setQueue installs the list, and advanceQueue steps through it, calling request
 * for a scope of 5. request either serves a cached NativeAd through a delayed callback, schedules
 * a retry while the cache is loading, or creates a PendingFile. onStop passes a loaded ad to the
 * populator, while onStart moves to the next entry and reports a null ad once none is left.
 * destroy unregisters the pending request, cancels posted callbacks and marks the loader so later
 * callbacks do nothing.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.ConcurrentModificationException;

public abstract class AbstractAdLoader implements ScopeListener {

    public final Class hostClass;
    public final Context appContext;
    public WeakReference viewRef;
    public WeakReference callbackRef;
    public PendingFile pendingRequest;
    public ArrayList sequence;
    public ApkCacheManager cache;
    public MultiTypeHolder4 timeouts;
    public boolean destroyed;
    public final int adFormat;
    public ApiErrorResponse callback;
    public int index;

    public AbstractAdLoader(Context context,
                              boolean noFallback,
                              int adFormat,
                              ViewPopulator populator) {
        this.callbackRef = new WeakReference(populator);
        this.adFormat = adFormat;
        this.destroyed = false;
        // The class of the passed context, not of the application context, is kept and later given
        // to buildRequestKey.
        this.hostClass = context.getClass();
        // Falls back to CollectionsJVM.getInstance() when getApplicationContext() returns null.
        this.appContext = context.getApplicationContext() == null
                ? CollectionsJVM.getInstance()
                : context.getApplicationContext();
    }

    public final void destroy() {

        PendingFile request = this.pendingRequest;
        if (request != null) {
            // Remove the pool entry bound to this request and recycle it.
            synchronized (ResourcePool.LOCK) {
                CircularDeque entries = ResourcePool.entries;
                int position = entries.head;
                int fence = entries.tail;
                // Walks the ring buffer from head to tail and stops at the first entry whose key
                // equals the request, so at most one entry is removed.
                while (position != fence) {
                    Object[] elements = entries.elements;
                    Object element = elements[position];
                    // A moved tail or a null slot means the deque changed during the walk.
                    if (entries.tail != fence || element == null) {
                        throw new ConcurrentModificationException();
                    }
                    // Wraps the index with a mask, which relies on elements.length being a power
                    // of two; with length 16, position 15 gives next 0.
                    int next = elements.length - 1 & position + 1;
                    PoolEntry entry = (PoolEntry) element;
                    if (!entry.key.equals(request)) {
                        position = next;
                        continue;
                    }
                    // Both fields are cleared before release so that the pooled entry keeps no
                    // reference to the request.
                    entry.key = null;
                    entry.value = null;
                    PoolEntry.pool.release(entry);
                    entries.delete(position);
                    break;
                }
            }
            this.pendingRequest = null;
        }

        if (this.timeouts != null) {
            MessengerHolder.messenger.removeCallbacks2((CallbackRunnable) this.timeouts.secondary);
            MessengerHolder.messenger.removeCallbacks2((CallbackRunnable) this.timeouts.tertiary);
            ((WeakReference) this.timeouts.primary).clear();
        }

        // Setting index to the list size makes every later advanceQueue call return false.
        this.index = this.sequence.size();

        if (this.viewRef != null) {
            this.viewRef.clear();
            this.viewRef = null;
        }

        if (this.callbackRef != null) {
            this.callbackRef.clear();
            this.callbackRef = null;
        }

        this.destroyed = true;
    }

    /**
     * Creates the cache and timeouts together on first use; request reads timeouts right after
     * this call, so they must exist by then.
     */
    public final ApkCacheManager getCache() {
        if (this.cache == null) {
            this.cache = new ApkCacheManager(this);
            this.timeouts = new MultiTypeHolder4(this);
        }
        return this.cache;
    }

    @Override
    public final void onStart(ApiErrorResponse caller) {
        this.callback = caller;
        this.pendingRequest = null;
        // A null ad reaches the populator only when the loader is live and no further scope could
        // be requested.
        if (!this.destroyed && !this.advanceQueue()) {
            ViewPopulator callback = this.callbackRef == null ? null : (ViewPopulator) this.callbackRef.get();
            View view = this.viewRef == null ? null : (View) this.viewRef.get();
            if (callback != null) callback.Populate(this.adFormat, view, null);
        }
    }

    public final boolean advanceQueue() {
        if (!this.destroyed && this.index < this.sequence.size()) {
            // The index advances before the scope is checked, so an entry other than 5 is consumed
            // and returns false without a request.
            int adScope = (Integer) this.sequence.get(this.index++);
            if (adScope != 5) return false;
            this.request(adScope, false);
            return true;
        }
        return false;
    }

    @Override
    public final void onStop(NativeAd ad) {
        this.pendingRequest = null;
        if (!this.destroyed) {
            ViewPopulator callback = this.callbackRef == null ? null : (ViewPopulator) this.callbackRef.get();
            View view = this.viewRef == null ? null : (View) this.viewRef.get();
            if (callback != null) callback.Populate(this.adFormat, view, ad);
        }
    }

    public abstract String buildRequestKey(Context context, Class hostClass, int adFormat);

    public final void request(int formatKey, boolean usePreloader) {
        if (!ConsentUtils.isConsentReady()) return;

        if (formatKey == 5) {
            String anyKey = this.buildRequestKey(this.appContext, this.hostClass, formatKey);
            ApkCacheManager cache = this.getCache();

            NativeAd cachedAd = null;
            // With the preloader, takeCached is called only after the static hasCached check finds
            // the key.
            if (usePreloader) {
                if (ApkCacheManager.hasCached(anyKey)) {
                    cachedAd = cache.takeCached(anyKey);
                }
            } else {
                cachedAd = cache.takeCached(anyKey);
            }

            if (cachedAd != null) {
                CallbackRunnable cachedCallback = (CallbackRunnable) this.timeouts.secondary;
                MessengerHolder.messenger.removeCallbacks2(cachedCallback);
                // Cancelling first keeps a single cached delivery queued, and the ad is posted
                // after 10 ms.
                MessengerHolder.messenger.postDelayed2(cachedCallback, cachedAd, 10L);
                return;
            }

            boolean loading;
            // The loading flag is read under the cache's own lock.
            synchronized (cache) {
                loading = cache.loading;
            }
            if (loading) {
                // Retry once the running load had time to finish.
                long now = System.currentTimeMillis();
                // Any earlier retry is cancelled, and the RetryToken carries the format key and
                // the time of this attempt.
                CallbackRunnable retryCallback = (CallbackRunnable) this.timeouts.tertiary;
                MessengerHolder.messenger.removeCallbacks2(retryCallback);
                MessengerHolder.messenger.postDelayed2(retryCallback, new RetryToken(formatKey, now), 1000L);
                return;
            }
        }

        // Formats other than 5 skip the cache and come straight here; the boolean tells
        // PendingFile whether the format is 5.
        this.pendingRequest = new PendingFile(this.buildRequestKey(this.appContext, this.hostClass, formatKey), formatKey == 5, this);
    }

    public final void setQueue(ArrayList adQueue) {
        // Ignored after destroy; otherwise restarts from the first entry and requests at once.
        if (!this.destroyed) {
            this.sequence = adQueue;
            this.index = 0;
            this.advanceQueue();
        }
    }
}
