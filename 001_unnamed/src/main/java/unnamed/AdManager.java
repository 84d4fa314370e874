/*
 * Coordinates one-time ad SDK setup and the lifecycle of a single banner holder. In debug mode
 * initAds reports false at once. Otherwise, under the class lock, initState 2 reports
 * personalizedAds, 1 queues a ReadyWaiter, and any other value claims state 1 and queues an
 * AdsInitTask on the idle dispatcher. Results reach the AdsListener through LoadAdsTask on the
 * main-thread dispatcher. destroyAds, pauseAds and resumeAds act on adHolder's AdView and native
 * banner, ignoring any Throwable so one failing ad does not stop work on the other.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.lorsaza.gphone.base.ad.blAdMobContainerView;
import com.lorsaza.gphone.base.gab.wnd.blBaseGgFrgWnd;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.BaseAdView;

import java.util.ArrayList;

public abstract class AdManager {
    /**
     * Both statics are volatile and shared by every instance; within this class initState is only
     * tested, and set to 1, while holding the AdManager.class lock.
     */
    public static volatile boolean personalizedAds;
    public static volatile int initState;
    public AdBannerLoader adHolder = null;
    public blAdMobContainerView adContainer = null;

    public interface AdsListener {
        void onResult(boolean z);
    }

    public interface AdMarker {
    }

    /**
     * Runs initAds for the activity handed to onActivity by WeakActivityTask, wrapping the
     * listener and request in an AdListBuilder.
     */
    public static final class ActivityAdLoader extends WeakActivityTask {
        public static volatile boolean enabled = true;
        public final PendingRequest adRequest;
        public final AdManager listener;

        public ActivityAdLoader(blBaseGgFrgWnd blbasegggfrgwnd, PendingRequest blAdRequest, AdManager listener) {
            super(blbasegggfrgwnd);
            this.adRequest = blAdRequest;
            this.listener = listener;
        }

        @Override // unnamed.WeakActivityTask
        public final void onActivity(Activity activity) {
            initAds(new AdListBuilder(this.listener, this.adRequest, activity));
        }
    }

    public static void loadAdsAsync(AdsListener adsListener, boolean z) {
        MainThreadDispatcher.dispatch(new LoadAdsTask(adsListener, z));
    }

    public static void initAds(AdsListener adsListener) {
        BaseApplication app = BaseApplication.instance;
        BaseApplication appHolder = BaseApplication.AppHolder.getInstance();
        // Debug mode skips setup entirely and reports false to the listener.
        if (appHolder.isDebugMode()) {
            loadAdsAsync(adsListener, false);
            return;
        }
        synchronized (AdManager.class) {
            if (initState == 2) {
                loadAdsAsync(adsListener, personalizedAds);
                return;
            }
            if (initState == 1) {
                MainThreadDispatcher.dispatchIdle(new ReadyWaiter(adsListener));
                return;
            }
            // Claiming state 1 before leaving the lock means a concurrent caller takes the
            // ReadyWaiter branch instead of queuing a second AdsInitTask.
            initState = 1;
        }
        // The init task is dispatched outside the lock, so the lock covers only the state check
        // and claim.
        MainThreadDispatcher.dispatchIdle(new AdsInitTask(appHolder, adsListener));
    }

    public final void destroyAds() {
        AdBannerLoader adBannerLoader = this.adHolder;
        if (adBannerLoader != null) {
            AdView adView = adBannerLoader.adView;
            if (adView != null) {
                try {
                    ViewGroup viewGroup = adBannerLoader.container;
                    if (viewGroup != null) {
                        viewGroup.removeView(adView);
                    }
                    adBannerLoader.adView.destroy();
                } catch (Throwable unused) {
                }
                // Cleared even when removeView or destroy threw, so a later call does not touch
                // the same view again.
                adBannerLoader.adView = null;
            }
            NativeBannerAd nativeBannerAd = adBannerLoader.nativeBanner;
            if (nativeBannerAd != null) {
                try {
                    ViewGroup viewGroup2 = adBannerLoader.container;
                    // The native banner is removed from the container only when it is itself a
                    // View.
                    if (viewGroup2 != null && (nativeBannerAd instanceof View)) {
                        viewGroup2.removeView((View) nativeBannerAd);
                    }
                    adBannerLoader.nativeBanner.Destroy();
                } catch (Throwable unused2) {
                }
                adBannerLoader.nativeBanner = null;
            }
            adBannerLoader.container = null;
            adBannerLoader.keywordSets = null;
            ((ArrayList) adBannerLoader.queue.store).clear();
        }
        // Both references are cleared even when adHolder was already null, leaving nothing for
        // pauseAds or resumeAds to act on.
        this.adHolder = null;
        this.adContainer = null;
    }

    /**
     * Does nothing when adHolder is null; the AdView and native banner are resumed separately, so
     * a failure in one still resumes the other.
     */
    public final void resumeAds() {
        AdBannerLoader adBannerLoader = this.adHolder;
        if (adBannerLoader != null) {
            BaseAdView baseAdView = adBannerLoader.adView;
            if (baseAdView != null) {
                try {
                    baseAdView.resume();
                } catch (Throwable unused) {
                }
            }
            NativeBannerAd nativeBannerAd = adBannerLoader.nativeBanner;
            if (nativeBannerAd != null) {
                try {
                    nativeBannerAd.Resume();
                } catch (Throwable unused2) {
                }
            }
        }
    }

    /**
     * Mirror of resumeAds: each ad kind is paused independently and errors are ignored.
     */
    public final void pauseAds() {
        AdBannerLoader adBannerLoader = this.adHolder;
        if (adBannerLoader != null) {
            BaseAdView baseAdView = adBannerLoader.adView;
            if (baseAdView != null) {
                try {
                    baseAdView.pause();
                } catch (Throwable unused) {
                }
            }
            NativeBannerAd nativeBannerAd = adBannerLoader.nativeBanner;
            if (nativeBannerAd != null) {
                try {
                    nativeBannerAd.Pause();
                } catch (Throwable unused2) {
                }
            }
        }
    }
}
