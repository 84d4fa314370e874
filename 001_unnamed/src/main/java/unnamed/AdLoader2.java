/*
 * Loads an ad for an ordered list of ad type ids and hands the result, or null after every attempt
 * has failed, to a ViewPopulator that is held weakly. load stores the list, and loadNext consumes
 * one id per call but starts work only for type 5. loadAd first takes a ready ad from the
 * InterstitialCache and posts it after 10 ms. While the cache is paused it reposts a retry every
 * 1000 ms, and otherwise it creates an AdRequest that reports back through onAdLoaded or
 * onAdFailedToLoad. cancelPending removes queued work and sets active, so every later entry point
 * returns early.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.os.HandlerCompat;

import com.google.android.gms.ads.LoadAdError;

import org.jetbrains.annotations.NotNull;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

@SuppressWarnings({"unused", "NullableProblems"})
public abstract class AdLoader2 extends WeakViewHolder
        implements AdLoadCallback {
    public static final class PendingQueue {
        public final ArrayList<Integer> items = new ArrayList<>();
    }

    // Ordered ad type ids, with nextIndex pointing at the next one loadNext will take; loadNext
    // and cancelPending read its size, so they expect load to have set it.
    @Nullable
    public ArrayList<java.lang.Integer> adTypes;
    public int nextIndex;
    public final Context appContext;
    @androidx.annotation.Nullable
    public AdRequest pendingRequest;
    @Nullable
    public LoadAdError lastError;
    public final Class<?> hostClass;

    // Runnables that are posted to the main handler and also serve as their own message tokens, so
    // removeCallbacksAndMessages on a token drops earlier posts of that kind and leaves at most
    // one queued. The loader is reached through a weak reference, so a queued post does not keep
    // it alive, and once the reference is cleared each runnable does nothing.
    public static final class CallbackHolder {
        public final WeakReference<AdLoader2> adLoaderRef;
        public final ResultRunnable<ItemSource> loadedCallback;
        public final ResultRunnable<DelayedLoad> delayedCallback;

        public CallbackHolder(@NotNull final AdLoader2 adLoader) {
            adLoaderRef = new WeakReference<>(adLoader);
            loadedCallback = new ResultRunnable<>() {
                @Override
                public void onResult(final ItemSource result) {
                    var adLoader = adLoaderRef.get();
                    if (adLoader != null && result != null) {
                        adLoader.onAdLoaded(result);
                    }
                }
            };
            delayedCallback = new ResultRunnable<>() {
                @Override
                public void onResult(@NotNull final DelayedLoad result) {
                    var adLoader = adLoaderRef.get();
                    if (adLoader != null && result != null) {
                        int id = result.adType;
                        // Only type 5 is retried; a retry of any other type is dropped.
                        if (id == 5) {
                            var cache = adLoader.getCacheHolder();
                            // If the unit id is not cached yet and the cache is still paused, the
                            // retry is queued again for 1000 ms later and keeps its first
                            // timestamp; otherwise loadAd runs and polls the cache only if the id
                            // is now cached.
                            boolean isCached = AdLoader2.isCached(adLoader.getAdUnitId(adLoader.appContext, adLoader.hostClass, id));
                            if (!isCached) {
                                boolean isLoading;
                                synchronized (cache) {
                                    isLoading = cache.paused;
                                }
                                if (isLoading) {
                                    Handlers.main.handler.removeCallbacksAndMessages(CallbackHolder.this.delayedCallback);
                                    final DelayedLoad retry = new DelayedLoad(result.timestamp, id);
                                    HandlerCompat.postDelayed(Handlers.main.handler, () -> CallbackHolder.this.delayedCallback.onResult(retry), CallbackHolder.this.delayedCallback, 1000);
                                    return;
                                }
                            }
                            adLoader.loadAd(id, true);
                        }
                    }
                }
            };
        }

        public static final class DelayedLoad {
            public final int adType;
            public final long timestamp;

            public DelayedLoad(final long uptimeMS, final int id) {
                adType = id;
                timestamp = uptimeMS;
            }
        }
    }

    public CallbackHolder callbacks;
    public InterstitialCache adCache;

    // hostClass is the class of the caller's context and is passed to getAdUnitId; appContext
    // falls back to the application instance when the context has no application context.
    public AdLoader2(@NotNull Context ctx, boolean isInterstitial, final int idx, final ViewPopulator pop) {
        super(pop, idx);
        hostClass = ctx.getClass();
        Context appCtx;
        if (ctx.getApplicationContext() == null) {
            appCtx = BaseApplication.AppHolder.getInstance();
        }
        else {
            appCtx = ctx.getApplicationContext();
        }
        appContext = appCtx;
    }

    @SuppressWarnings("SameParameterValue")
    public abstract String getAdUnitId(Context ctx, Class<?> ctxClass, int unitType);

    // With a null name this reports whether any ad is loaded; otherwise it reports whether the
    // name is in loadedUnitIds, and that list is searched only when loadedAds is non-null. Both
    // reads run under the InterstitialCache class lock.
    public static boolean isCached(final String name) {
        boolean cached = false;
        synchronized (InterstitialCache.class) {
            if (name != null) {
                if (InterstitialCache.loadedAds != null) {
                    var loadedUnitIds = InterstitialCache.loadedUnitIds;
                    for (final String item: loadedUnitIds) {
                        if (name.equals(item)) {
                            cached = true;
                            break;
                        }
                    }
                }
            }
            else {
                cached = InterstitialCache.loadedAds != null && InterstitialCache.loadedAds.size() > 0;
            }
        }
        return cached;
    }

    public final void cancelPending() {
        if (pendingRequest != null) {
            AdRequest.Pool.remove(pendingRequest);
            pendingRequest = null;
        }
        if (callbacks != null) {
            Handlers.main.handler.removeCallbacksAndMessages(callbacks.loadedCallback);
            Handlers.main.handler.removeCallbacksAndMessages(callbacks.delayedCallback);
            callbacks.adLoaderRef.clear();
        }
        // Setting the index to the list size makes loadNext return false from now on.
        nextIndex = adTypes.size();
        if (view != null) {
            view.clear();
            view = null;
        }
        if (owner != null) {
            owner.clear();
            owner = null;
        }
        // Setting active makes load, loadNext and both result callbacks return early, so results
        // that come in late are ignored.
        active = true;
    }

    @NotNull
    public final InterstitialCache getCacheHolder() {
        // The cache and callbacks are created together, and loadAd calls this before it touches
        // callbacks, so callbacks is non-null there.
        if (adCache == null) {
            adCache = new InterstitialCache(this);
            callbacks = new CallbackHolder(this);
        }
        return adCache;
    }

    public final void load(final @NonNull ArrayList<Integer> keys) {
        if (active) {
            return;
        }
        adTypes = keys;
        nextIndex = 0;
        loadNext();
    }

    // Returns true only when it has started a type 5 load; any other id is still consumed. For
    // example, with the keys [5, 5], the first failure calls this again and loads index 1, and the
    // second failure finds the list used up and returns false.
    public final boolean loadNext() {
        if (active || nextIndex >= adTypes.size()) {
            return false;
        }
        final int id = adTypes.get(nextIndex);
        nextIndex++;
        if (id == 5) {
            loadAd(id, false);
            return true;
        }
        return false;
    }

    @Override
    public final void onAdLoaded(final ItemSource ad) {
        // pendingRequest is cleared before the active check, so even an ignored result releases
        // the request.
        pendingRequest = null;
        if (active) {
            return;
        }
        ViewPopulator pop = null;
        if (owner != null) {
            pop = owner.get();
        }
        if (pop != null) {
            var loaderView = view != null ? view.get() : null;
            pop.Populate(layoutRes, loaderView, ad);
        }
    }

    @Override
    public final void onAdFailedToLoad(@NotNull final LoadAdError adError) {
        lastError = adError;
        pendingRequest = null;
        // If loadNext started another attempt, the failure is not reported yet; the populator gets
        // null only when no type is left.
        if (active || loadNext()) {
            return;
        }
        ViewPopulator pop = null;
        if (owner != null) {
            pop = owner.get();
        }
        if (pop != null) {
            var loaderView = view != null ? view.get() : null;
            pop.Populate(layoutRes, loaderView, null);
        }
    }

    /**
     *
     * @param adType ad type; only type 5 goes through the cache
     * @param isCheckCache poll the cache only when the unit id is already cached
     *
     */
    @SuppressWarnings({"SwitchIntDef"})
    public final void loadAd(int adType, boolean isCheckCache) {
        if (!ConsentUtils.canRequestAds()) {
            return;
        }
        else if (adType == 5) {
            // The same unit id decides both the cache lookup and whether the retry loop keeps
            // waiting.
            final String unitId = getAdUnitId(appContext, hostClass, adType);
            ItemSource adHolder = null;
            var adCacheHolder =  getCacheHolder();
            // When isCheckCache is set, the cache is polled only for an id that isCached confirms;
            // without it, the cache is polled every time.
            if (isCheckCache) {
                if (isCached(unitId)) {
                    adHolder = adCacheHolder.pollAd(unitId);
                }
            }
            else {
                adHolder = adCacheHolder.pollAd(unitId);
            }
            if (adHolder != null) {
                Handlers.main.handler.removeCallbacksAndMessages(callbacks.loadedCallback);
                final ItemSource loaded = adHolder;
                // The 10 ms post delivers the ad on the main thread through the weak callback,
                // replacing any delivery that is still queued.
                HandlerCompat.postDelayed(Handlers.main.handler, () -> callbacks.loadedCallback.onResult(loaded), callbacks.loadedCallback, 10);
                return;
            }
            boolean adCacheIsLoading;
            synchronized (adCacheHolder) {
                adCacheIsLoading = adCacheHolder.paused;
            }
            // While the cache is paused, a retry is queued for 1000 ms later instead of starting a
            // network request.
            if (adCacheIsLoading) {
                var instant = System.currentTimeMillis();
                Handlers.main.handler.removeCallbacksAndMessages(callbacks.delayedCallback);
                final CallbackHolder.DelayedLoad retry = new CallbackHolder.DelayedLoad(instant, adType);
                HandlerCompat.postDelayed(Handlers.main.handler, () -> callbacks.delayedCallback.onResult(retry), callbacks.delayedCallback, 1000);
                return;
            }
        }
        // This is reached when the cache had no ad and was not paused, and also for any type other
        // than 5.
        pendingRequest = new AdRequest(appContext, this.getAdUnitId(appContext, hostClass, adType),
                adType == 5,
                this);
    }
}
