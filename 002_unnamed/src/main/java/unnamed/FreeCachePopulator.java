/*
 * Shows or hides a native ad inside a window's root view. The constructor sets up the container,
 * holder and loader only when AdBannerController.shouldShowAd() is true. Populate then takes one
 * of three paths. It destroys the ad if the window is invalid, or hides everything when there is
 * no ad or i is nonzero. Otherwise it inflates a layout, binds the ad and slides it in.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;

import com.lorsaza.gphone.acc.wnd.FreeAllCacheWnd;
import com.lorsaza.gphone.base.gab.wnd.blBaseGgFrgWnd;

import java.lang.ref.WeakReference;

public final class FreeCachePopulator implements ViewPopulator {

  /**
   * The window is held weakly so this populator does not keep it alive, and it is checked on every
   * Populate.
   */
  public final WeakReference windowRef;
  public final LayoutInflater mInflater;

  public ViewGroup container;
  public boolean animated;

  public NativeAdViewHolder tabState;
  public AdUnitProvider loader;
  public AdResult currentTab;

  public FreeCachePopulator(FreeAllCacheWnd wnd, View rootView) {
    this.windowRef = new WeakReference(wnd);
    LayoutInflater layoutinflater = LayoutInflater.from(wnd);
    this.mInflater = layoutinflater;
    // Without this branch, container and tabState stay null, yet Populate dereferences both
    // outside the invalid-window path.
    if (AdBannerController.shouldShowAd()) {
      this.container = (ViewGroup) rootView;
      this.animated = true;
      this.tabState = new NativeAdViewHolder();
      this.loader = new AdUnitProvider(wnd, 0, this, (byte) 1);
    }
  }

  @Override
  public final void Populate(int i, View view, AdResult ad) {
    View view2;
    boolean flag = this.animated;
    // With an invalid window the ad is destroyed and currentTab is left unchanged.
    if (blBaseGgFrgWnd.IsWndInvalid((androidx.fragment.app.blg) this.windowRef.get())) {
      if (ad != null) {
        ad.Destroy();
        return;
      }
      return;
    }
    if (ad == null || i != 0) {
      if (flag && (view2 = this.container) != null) {
        view2.clearAnimation();
      }
      NativeAdViewHolder holder = this.tabState;
      View nativeAdView = (ViewGroup) holder.rootView;
      if (nativeAdView != null) {
        nativeAdView.setVisibility(View.GONE);
        holder.rootView = null;
      }
      this.container.setVisibility(View.GONE);
    } else {
      NativeAdViewHolder ether = this.tabState;
      ether.getClass();
      ad.setDetailVisible(false);
      boolean hasMedia = ad.hasMedia();
      boolean flag4 = hasMedia && ad.isVideo();

      ViewGroup viewGroup = this.container;
      LayoutInflater layoutinflater = this.mInflater;
      layoutinflater.inflate(2131492919, viewGroup, true);
      ViewGroup cell = (ViewGroup) CompatUtils.findViewByIdOrNull(this.container, 2131296341);
      // A video with media, or a native ad, gets one inner layout, and anything else gets the
      // other.
      if (!flag4 && !ad.isNative()) {
        layoutinflater.inflate(2131492918, (ViewGroup) cell, true);
      } else {
        layoutinflater.inflate(2131492913, (ViewGroup) cell, true);
      }

      ether.bindViews(cell);
      this.container.setVisibility(View.VISIBLE);
      ether.populate(ad, null);

      boolean flag2 = flag;
      if (flag2) {
        View view3 = this.container;
        if (view3 != null) {
          // Slides the ad in from above.
          TranslateAnimation translateanimation1 = new TranslateAnimation(1, 0.0F, 1, 0.0F, 1, -1F, 1, 0.0F);
          // The offsets are RELATIVE_TO_SELF, so the view starts one full height above its place
          // and settles at 0.
          translateanimation1.setDuration(1500L);
          translateanimation1.setInterpolator(new DecelerateInterpolator());
          view3.startAnimation(translateanimation1);
        }
      }
    }
    // This is recorded for both the shown and the hidden outcome, so it may be null.
    this.currentTab = ad;
  }
}
