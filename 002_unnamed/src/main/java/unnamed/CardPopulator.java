/*
 * Fills an ad card inside a host window with a native ad, or hides the card when there is none.
 * The constructor sets up the container, view holder and animator only when the feature check
 * passes. Populate then inflates, binds and slides in the card for slot 0, or clears it otherwise,
 * and keeps the last item in currentItem.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;

import com.lorsaza.gphone.acc.wnd.FreeAllCacheWnd;
import com.lorsaza.gphone.base.gab.wnd.blBaseGgFrgWnd;

import java.lang.ref.WeakReference;

public final class CardPopulator implements ViewPopulator {
  /**
   * Holds the window weakly so the populator does not keep it reachable, and Populate checks it
   * before touching views.
   */
  public final WeakReference activityRef;
  public final LayoutInflater inflater;
  public NativeAdItem currentItem;
  public boolean animateEnter;
  public ViewGroup container;
  public NativeAdViewHolder holder;
  public AdUnitProvider animator;

  public CardPopulator(FreeAllCacheWnd activity, View container) {
      this.activityRef = new WeakReference<>(activity);
      this.inflater = LayoutInflater.from(activity);
      if (FeatureCheck.isEnabled()) {
          this.container = (ViewGroup) container;
          this.animateEnter = true;
          this.holder = new NativeAdViewHolder();
          this.animator = new AdUnitProvider(activity, 0, this, (byte) 1);
      }

  }

  @Override
  public final void Populate(int i, View view, NativeAdItem nativeAd) {
      // A closed or invalid window gets no views: the ad is destroyed here and currentItem is left
      // unchanged.
      if (blBaseGgFrgWnd.IsWndInvalid((androidx.fragment.app.FragmentActivity) this.activityRef.get())) {
          if (nativeAd != null) {
              nativeAd.Destroy();
          }
          return;
      }
      boolean animate = this.animateEnter;
      if (nativeAd != null && i == 0) {
          NativeAdViewHolder binding2 = this.holder;
          binding2.getClass();
          nativeAd.setMuted(false);
          boolean hasVideoContent = nativeAd.hasVideoContent();
          // Video is used only when the ad has video content and isVideo is true. With video
          // content but isVideo false, the result is false.
          boolean useVideo = hasVideoContent && !nativeAd.isVideo() ? false : hasVideoContent;

          LayoutInflater inflater = this.inflater;
          inflater.inflate(2131492919, this.container, true);
          ViewGroup card = (ViewGroup) ViewCompatUtils.findViewByIdOrNull(this.container, 2131296341);
          int res_id;
          // Ads with neither video nor media content get one inner layout, and all others get the
          // other.
          if (!useVideo && !nativeAd.hasMediaContent()) {
              res_id = 2131492918;
          } else {
              res_id = 2131492913;
          }
          inflater.inflate(res_id, card, true);
          this.holder.bindViews(card);
          this.container.setVisibility(0);
          this.holder.bindAd(nativeAd, null);

          if (animate && this.container != null) {
              // Relative-to-self offsets move the card from one own height above its place down to
              // its place over 1500 ms, slowing as it lands.
              Animation anim = new TranslateAnimation(1, 0.0f, 1, 0.0f, 1, -1.0f, 1, 0.0f);
              anim.setDuration(1500);
              anim.setInterpolator(new DecelerateInterpolator());
              this.container.startAnimation(anim);
          }
      } else {
          if (animate) {
              ViewGroup viewGroup = this.container;
              if (viewGroup != null) {
                  viewGroup.clearAnimation();
              }
          }
          NativeAdViewHolder binding = this.holder;
          // Hides the previously bound ad view and drops the holder's reference to it, before the
          // whole container is hidden.
          ViewGroup viewGroup2 = (ViewGroup) binding.rootView;
          if (viewGroup2 != null) {
              viewGroup2.setVisibility(8);
              binding.rootView = null;
          }

          this.container.setVisibility(8);
      }
      this.currentItem = nativeAd;
  }
}
