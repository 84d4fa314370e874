/*
 * Manages the loading of one managed ad and the callbacks waiting for it. addCallback answers at
 * once with false when showing isn't allowed or consent isn't ready, and with true when the ad is
 * ready. Otherwise it queues the callback and, if no load is running, posts an AdLoadTask with a
 * new request id. notifyCallbacks drains the queue with one result. destroy bumps the id, resets
 * both flags and fails every waiter. isReady and getCachedAd also check the cache under a key
 * built from the ad's class name and ad unit id.
 */
package unnamed;

import dramerex.bw2;
import dramerex.d21;
import dramerex.km1;
import dramerex.nl;
import dramerex.vh0;
import dramerex.vx2;
import dramerex.z24;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class PendingLoader implements AdLoader {
    public int requestId;
    public final ArrayList pendingCallbacks;
    public final int slot;
    public final AdManager managedAd;

    public boolean loaded;
    public boolean loading;
    public PendingLoader(AdManager managedAd, int slot) {
        this.managedAd = managedAd;
        this.slot = slot;
        this.pendingCallbacks = new ArrayList();
    }

    @Override
    public final void addCallback(LoadCallback callback) {
        ArrayList pendingCallbacks = this.pendingCallbacks;
        BaseApplication app = BaseApplication.instance;
        final BaseApplication appInstance = EncoderBase.getInstance();
        AdManager managedAd = this.managedAd;
        if (!managedAd.isAllowedToShow() || !ConsentUtils.isConsentReady()) {
            callback.onResult(false);
        } else if (isReady()) {
            callback.onResult(true);
        } else if (this.loaded) {
            if (!pendingCallbacks.contains(callback)) {
                pendingCallbacks.add(callback);
            }
        } else {
            if (!pendingCallbacks.contains(callback)) {
                pendingCallbacks.add(callback);
            }
            if (!this.loading) {
                this.loading = true;
                // Each load gets a new id, and destroy increments requestId as well, so an id
                // issued earlier no longer matches the current one.
                int id = ++this.requestId;
                MainThread.post(new AdLoadTask(this, id, managedAd, appInstance));
            }
        }
    }

    @Override
    public final void destroy() {
        // Waiters are notified with false even when nothing was loading, and the cache is touched
        // only when a load had begun.
        this.requestId++;
        if (this.loaded || this.loading) {
            AdCache.store.isPolicyAllowed(getCacheKey());
        }
        this.loading = false;
        this.loaded = false;
        notifyCallbacks(false);
    }

    public final String getCacheKey() {
        return MessageFormatter.join(this.managedAd.getClass().getName(), "_", this.managedAd.getAdUnitId());
    }

    @Override
    public final void onDetach() {
    }

    public final void notifyCallbacks(boolean value) {
        ArrayList pendingCallbacks = this.pendingCallbacks;
        if (!pendingCallbacks.isEmpty()) {
            // The queue is copied and cleared before any callback runs, so a callback that adds or
            // removes itself doesn't disturb the loop and isn't notified twice.
            List copy = CollectionUtils.toList(pendingCallbacks);
            pendingCallbacks.clear();
            Iterator it = copy.iterator();
            while (it.hasNext()) {
                ((LoadCallback) it.next()).onResult(value);
            }
        }
    }

    @Override
    public final void removeCallback(LoadCallback callback) {
        this.pendingCallbacks.remove(callback);
    }

    @Override
    public final nl getCachedAd() {
        nl cachedAd = null;
        if (this.loaded) {
            String cacheKey = getCacheKey();
            AbstractWriter store = AdCache.store;
            if (store.isFeatureEnabled(cacheKey)) {
                vx2 repository = (vx2) ((vh0) d21.a()).z1.get();
                z24 scope = new z24();
                // This blocks on the repository lookup for the cache key; a null result leaves
                // cachedAd null.
                km1 loadedAd = (km1) Result.await(scope, new bw2(repository, cacheKey, null, (byte) 0));
                if (loadedAd != null) {
                    cachedAd = new nl(loadedAd);
                }
                if (cachedAd != null) {
                    store.isFeatureEnabled(cacheKey);
                }
            }
        }
        return cachedAd;
    }

    @Override
    public final boolean isReady() {
        // A true loaded flag is not enough, because the cache must also report the key as present.
        return this.loaded && AdCache.store.isFeatureEnabled(getCacheKey());
    }
}
