/*
 * Keeps a process-wide cache of loaded ads in three parallel static lists (ad, load time, unit
 * id), guarded by the class lock. Each instance drives loading for one config. loadIfNeeded starts
 * a request only when the config is not active, no cached ad exists for its unit, the instance is
 * not paused, and consent permits. loadAd pauses the instance until the load finishes or fails.
 * pollAd takes the first matching ad that is under an hour old, destroys stale matches it passes,
 * and then triggers a refill. ResetListener empties the cache on low memory when no activities are
 * open.
 */
package unnamed;

import android.content.ComponentCallbacks2;

import com.google.android.gms.ads.LoadAdError;

import java.util.ArrayList;
import java.util.Iterator;

public final class InterstitialCache implements AdLoadCallback {
    public final AdLoader2 config;
    public boolean paused;
    public AdRequest loader;
    public static ArrayList<ItemSource> loadedAds;
    public static ArrayList<Long> loadTimes;
    public static ArrayList<String> loadedUnitIds;

    public InterstitialCache(AdLoader2 config) {
        super();

        this.config = config;
        // The lists are created once per process under double-checked locking. The trim-memory
        // listener is registered only in the main process.
        if (loadedAds == null) {
            synchronized (InterstitialCache.class) {
                if (loadedAds != null) {
                    return;
                }

                final BaseApplication holder = BaseApplication.AppHolder.getInstance();
                if (holder.isMainProcess) {
                    holder.addCallback(new ResetListener());
                }
                loadedAds = new ArrayList<>();
                loadTimes = new ArrayList<>();
                loadedUnitIds = new ArrayList<>();
            }
        }
    }

    /**
     * A null unit id counts every cached ad; otherwise only entries whose unit id is equal are
     * counted. Both cases return 0 before the lists exist.
     */
    public static int countAds(final String unitId) {
        synchronized (InterstitialCache.class) {
            if (unitId == null) {
                if (loadedAds == null) {
                    return 0;
                }

                return loadedAds.size();
            } else {
                if (loadedAds == null) {
                    return 0;
                }

                int count = 0;
                for (String loaded : loadedUnitIds) {
                    if (unitId.equals(loaded)) {
                        ++count;
                    }
                }
                return count;
            }
        }
    }

    public final synchronized void resume() {
        paused = false;
    }

    public final synchronized void pause() {
        paused = true;
    }

    public final synchronized void loadAd() {
        // Pausing first makes later loadIfNeeded calls skip while this request is in flight.
        pause();

        final String unitId = config.getAdUnitId(config.appContext,
                config.hostClass, 5);
        loader = new AdRequest(config.appContext, unitId, true, this);
    }

    @Override
    public final synchronized void onAdLoaded(ItemSource ad) {
        // An ad that arrives after the loader was cleared is not cached; the method only resumes.
        if (null != loader) {
            final String unitId = loader.unitId;
            synchronized (InterstitialCache.class) {
                // All three lists are appended together under the class lock so equal indices keep
                // describing the same ad.
                loadedAds.add(ad);
                loadedUnitIds.add(unitId);
                loadTimes.add(System.currentTimeMillis());
            }

            // The loader is dropped once its loadCount reaches maxCount, which then lets the
            // instance resume below.
            if (loader.loadCount >= loader.maxCount) {
                loader = null;
            }
            if (countAds(unitId) < 1) {
                loadIfNeeded();
            }
        }

        if (null == loader) {
            resume();
        }
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError adError) {
        final int code = adError.getCode();
        // A failure clears the loader and unpauses the instance, so the next loadIfNeeded can
        // start a new request.
        synchronized (this) {
            loader = null;
            resume();
        }
    }

    public final synchronized void loadIfNeeded() {
        if (config.active) {
            return;
        }
        if (countAds(config.getAdUnitId(config.appContext, config.hostClass,
                5)) >= 1) {
            return;
        }

        if (!paused) {
            if (ConsentUtils.canRequestAds()) {
                loadAd();
            }
        }
    }

    /**
     * Entries are scanned in insertion order, oldest first. A matching entry is removed from all
     * three lists. It is returned if its load time plus 3,600,000 ms is still at least now;
     * otherwise it is destroyed and the scan continues. For example, an ad loaded at t and polled
     * at t+3,700,000 is destroyed. Non-matching entries are kept and reset ret to null, so null is
     * returned when nothing fresh matches.
     */
    public final ItemSource pollAd(final String unitId) {
        ItemSource ret = null;

        synchronized (InterstitialCache.class) {
            if (loadedAds.size() > 0) {
                final long now = System.currentTimeMillis();
                final Iterator<ItemSource> iterator = loadedAds.iterator();
                final Iterator<Long> it = loadTimes.iterator();
                final Iterator<String> itr = loadedUnitIds.iterator();
                while (iterator.hasNext()) {
                    ret = iterator.next();
                    final long loadTime = it.next();
                    final String uId = itr.next();
                    if (uId.equals(unitId)) {
                        iterator.remove();
                        it.remove();
                        itr.remove();
                        // ads older than one hour are discarded
                        if (loadTime + 3600_000L >= now) {
                            break;
                        }
                        ret.Destroy();
                    }
                    ret = null;
                }
            }
        }

        // The refill runs after the class lock is released. This keeps the lock order used in
        // onAdLoaded: instance lock first, class lock second.
        loadIfNeeded();
        return ret;
    }

    public static final class ResetListener extends BaseApplication.AppListener {
        @Override
        public final void onTrimMemory2(final int level) {
            // Only the running-low and running-critical trim levels clear the cache, and only when
            // no activity is counted as open.
            if (level == ComponentCallbacks2.TRIM_MEMORY_RUNNING_LOW ||
                    level == ComponentCallbacks2.TRIM_MEMORY_RUNNING_CRITICAL) {
                if (BaseApplication.AppHolder.getInstance().activityCount <= 0) {
                    synchronized (InterstitialCache.class) {
                        loadTimes.clear();
                        loadedAds.clear();
                        loadedUnitIds.clear();
                    }

                    RemoteConfigInitializer.launchInit(null);
                }
            }
        }
    }
}
