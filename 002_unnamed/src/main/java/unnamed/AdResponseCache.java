/*
 * Caches a single app-open ad response and answers listeners asking whether an ad is ready.
 * setListener refuses at once when the owner blocks ads, consent is missing, requestTime is set or
 * the owner already has a load. It answers true when a fresh response is cached; otherwise it
 * queues the listener and schedules a CallbackTask carrying a new requestId. Queued listeners are
 * answered together through notifyCallbacks, and destroy answers them false. getResponseInfo hands
 * the cached response out once and clears it.
 */
package unnamed;

import dramerex.nl;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class AdResponseCache implements AdController {

    public final AppOpenAdManager owner;
    public nl response;
    /**
     * Time in milliseconds when response was stored; zero once the response is cleared or taken.
     */
    public long cacheTime;
    public boolean loading, pending;
    /**
     * Incremented for each scheduled load and on destroy, so any earlier id no longer equals the
     * current one.
     */
    public int requestId;
    public long requestTime;
    /**
     * Listeners waiting for a load outcome; they are drained only by notifyCallbacks.
     */
    public final ArrayList<AdListener> callbacks = new ArrayList<>();

    public AdResponseCache(AppOpenAdManager owner) {
        this.owner = owner;
    }

    @Override
    public final void destroy() {
        ++requestId;
        response = null;
        cacheTime = 0;
        pending = loading = false;
        // Any listener still waiting is told false.
        notifyCallbacks(false);
    }

    @Override
    public final void setListener(AdListener callback) {
        final ArrayList<AdListener> callbacks = this.callbacks;
        final AppUtils appUtils = AppUtilsProvider.get();

        if (!owner.canShowAds()) {
            callback.onResult(false);
            return;
        }

        if (!ConsentUtils.hasValidConsent()) {
            callback.onResult(false);
            return;
        }

        // While a load is running or queued, the listener just waits for the shared result.
        if (loading || pending) {
            callbacks.add(callback);
        } else if (requestTime != 0) {
            callback.onResult(false);
        } else if (owner.hasPendingLoad()) {
            callback.onResult(false);
        } else if (isReady()) {
            callback.onResult(true);
        } else {
            callbacks.add(callback);
            pending = true;
            // The incremented id is captured by the task, so it identifies this particular load.
            final int requestId = ++this.requestId;
            AdLoader2.schedule(new CallbackTask(this, requestId, appUtils, owner));
        }
    }

    // A cached response stays valid for four hours
    @Override
    public final boolean isReady() {
        // The window is 4 * 3600 * 1000 = 14,400,000 ms, which fits in an int. A response stored
        // three hours ago passes; one stored five hours ago does not.
        return response != null && cacheTime > System.currentTimeMillis() - 4 * 3600 * 1000;
    }

    @Override
    public final void load() {
        final AppOpenAdManager manager = owner;
        if (manager.isEnabled) {
            // Only acts when the owner is enabled, running a StopAction on the owner's provider.
            manager.getProvider().execute(new StopAction());
        }
    }

    public final void notifyCallbacks(boolean z) {
        final ArrayList<AdListener> callbacks = this.callbacks;
        // With no one waiting nothing happens; otherwise every queued listener receives the same
        // value z.
        if (callbacks.isEmpty()) {
            return;
        }
        final List<AdListener> list = ListSnapshots.of(callbacks);
        callbacks.clear();
        final Iterator<AdListener> it = list.iterator();
        while (it.hasNext()) {
            it.next().onResult(z);
        }
    }

    @Override
    public final nl getResponseInfo() {
        nl pa = response;
        if (pa == null) {
            return null;
        }
        // Taking the response clears it, so it is given out at most once and isReady becomes
        // false.
        response = null;
        cacheTime = 0;
        return pa;
    }

    @Override
    public final void setFullScreenListener(AdListener bVar) {
        // Only removes the given listener from the queue, so it is skipped by later notifications.
        callbacks.remove(bVar);
    }
}
