/*
 * For a BatchCacheCleanWnd that should show ads, creates new AdsFragment(context, false) when the
 * fixed ad unit has no cached ad.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

public final class InterstitialAdLauncher extends WeakActivityTask {
  public InterstitialAdLauncher(Activity activity) {
    super(activity);
  }

  @Override
  public final void onActivity(Activity activity) {
    // Any other activity type throws ClassCastException.
    Context context = (BatchCacheCleanWnd)activity;
    if (ActivityAdManager.shouldShowAds(context)) {
      context.getApplicationContext();
      if (!AdLoader2.isCached("ca-app-pub-0000000000000000/0000000001")) {
        new AdsFragment(context, false);
      }
    }

  }
}
