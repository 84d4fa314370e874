/*
 * Decides whether a banner ad may appear and then shows or hides the ad container. An ad is
 * allowed only when the app is not ad-free, is licensed, is not in test mode and has been used
 * more than three times. The first allowed call with valid consent creates the single
 * BannerAdLoader, keeps the container and schedules a show task. The task is either queued through
 * AdLoader2 or posted to the activity when the activity can post tasks itself. refreshBannerAds
 * picks one of two ad layouts on screen and passes it to showBannerAd.
 */
package unnamed;

import com.lorsaza.gphone.acc.R;
import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.lorsaza.gphone.acc.pref.PrefsWnd;
import com.lorsaza.gphone.base.ad.blAdMobContainerView;

public final class AdBannerController extends AdLoader2 {
  public static final AdBannerCompanion Companion = new AdBannerCompanion(null);

  public static boolean shouldShowAd() {
    var state = AppState.instance;
    if (!state.adFree.get() && state.licensed.get() && !state.testMode.get()) {
      // Reading the field makes sure PrefsWnd is initialized.
      String configChanges = PrefsWnd.configChanges;
      // A use count of 4 or more passes; a count of 3 keeps the ad hidden.
      if (CleanerSettings.getAppUseCount() > 3) {
        return true;
      }
    }
    return false;
  }

  public final void showBannerAd(Activity activity, View adContainer, boolean isSubView, boolean isRefreshWhenShown, String productId) {
    // When ads are not allowed, the container is hidden, even if a loader already exists.
    if (!shouldShowAd()) {
      adContainer.setVisibility(View.GONE);
      return;
    }
    adContainer.setVisibility(View.VISIBLE);
    BannerAdLoader loader = bannerLoader;
    // Once a loader exists, later calls only make the container visible and never schedule another
    // show task.
    if (loader != null) {
      return;
    }
    blAdMobContainerView adContainerView = (blAdMobContainerView) adContainer;
    TaskHolder3 showAdTask = new TaskHolder3(this, productId, isSubView, isRefreshWhenShown);
    // Without valid consent no loader is created, so a later call can still try again while the
    // container stays visible.
    if (loader == null && ConsentUtils.hasValidConsent()) {
      AdSdkInitializer.initialize();
      bannerLoader = new BannerAdLoader();
      this.adContainer = adContainerView;
      if (!(activity instanceof ActivityTaskPoster)) {
        // Activities that cannot post tasks get the show task through the shared AdLoader2 queue.
        AdLoader2.enqueue(new TaskHolder2((byte) 1, this, showAdTask, activity, false));
        return;
      }
      WeakActivityTask runner = new ActivityLayoutRunner(activity, showAdTask, this);
      Activity hostActivity = (Activity) runner.activityRef.get();
      // If the runner no longer holds an activity, nothing is posted and the loader stays set.
      if (hostActivity != null) {
        // The first run is posted with a short delay.
        long delay;
        // The flag is static, so only the first run in the process waits 350 ms and every later
        // run is posted with no delay.
        if (ActivityLayoutRunner.firstRun) {
          ActivityLayoutRunner.firstRun = false;
          delay = 350L;
        } else {
          delay = 0L;
        }
        ((ActivityTaskPoster) hostActivity).PostDelayed(runner, delay);
      }
    }
  }

  public final void refreshBannerAds(Activity activity, String adUnitId) {
    ViewGroup refreshAdView = activity.findViewById(R.id.layout_ad_refresh);
    ViewGroup primaryAdView = activity.findViewById(R.id.layout_ad);
    // Nothing happens when neither layout is present in the activity.
    if (primaryAdView != null || refreshAdView != null) {
      if (shouldShowAd()) {
        ViewGroup adToShow = refreshAdView;
        boolean showingRefreshView = true;
        if (primaryAdView != null) {
          if (refreshAdView == null) {
            adToShow = primaryAdView;
            showingRefreshView = false;
          } else {
            // The cast yields 0 or 1 with about equal chance, so with both layouts present each
            // one is shown about half the time and the other is hidden.
            if ((int) (Math.random() * 2.0) != 0) {
              showingRefreshView = false;
            }
            if (showingRefreshView) {
              primaryAdView.setVisibility(View.GONE);
            } else {
              refreshAdView.setVisibility(View.GONE);
              adToShow = primaryAdView;
            }
          }
        }
        // The flag passed as isRefreshWhenShown is true only when the refresh layout was picked.
        showBannerAd(activity, adToShow, false, showingRefreshView, adUnitId);
        return;
      }
      // When ads are not allowed, both layouts that exist are hidden.
      if (primaryAdView != null) {
        primaryAdView.setVisibility(View.GONE);
      }
      if (refreshAdView != null) {
        refreshAdView.setVisibility(View.GONE);
      }
    }
  }
}
