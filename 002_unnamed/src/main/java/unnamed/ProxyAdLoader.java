/*
 * Concrete loader that adds no behaviour of its own. Its constructor forwards all nineteen
 * arguments to the superclass unchanged and in declaration order.
 */
package unnamed;

import dramerex.g33;
import dramerex.h83;
import dramerex.jd3;
import dramerex.ma3;
import dramerex.s24;

import android.content.Context;

public final class ProxyAdLoader extends g33 {
  public ProxyAdLoader(Context context, CancellableJob listener, CancellableJob adListener, ResultProvider adManagerListener, ResultProvider mediationAdLoaderListener, dramerex.ah0 cancellationSignal, h83 adMobBannerAdCreator, dramerex.dq0 adMobRewardedInterstitialAdCreator, InAppPurchaseHandler publisherInAppPurchaseListener, s24 rewardItemContainer, dramerex.iz0 contentUrl, jd3 appEventListener, String antiPlagiarismCheckMode, ma3 outOfContextTestingEnabled, dramerex.yc1 appOpenAdCreator, boolean forceHttps, dramerex.fg1 nativeMiddlewareBuilder, AnimationPaths isAdManagerAdLoader, dramerex.lo adInfo) {
    // Arguments are passed by position only, so any change to this parameter list has to match the
    // superclass signature exactly. Parameter names are not checked against the types they carry.
    super(context, listener, adListener, adManagerListener, mediationAdLoaderListener, cancellationSignal, adMobBannerAdCreator, adMobRewardedInterstitialAdCreator, publisherInAppPurchaseListener, rewardItemContainer, contentUrl, appEventListener, antiPlagiarismCheckMode, outOfContextTestingEnabled, appOpenAdCreator, forceHttps, nativeMiddlewareBuilder, isAdManagerAdLoader, adInfo);
  }
}
