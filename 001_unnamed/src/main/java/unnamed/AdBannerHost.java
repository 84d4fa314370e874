/*
 * Base for hosts of a banner AdView: subclasses supply the ad unit id and decide whether to show,
 * both for a given int. The nested listener hides or shows the host's container as loads fail or
 * succeed. On a failure it also closes the callback's dialog. The listener holds its host only
 * weakly, so events arriving after the host is gone do nothing.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

import java.lang.ref.WeakReference;

public abstract class AdBannerHost {

    public AdView adView;
    public ViewGroup container;
    public DialogAdListener callback;
    public NativeBannerAd requester;

    public abstract String getAdUnitId(int i);

    public abstract boolean shouldShow(Context context, int i);

    public static final class AdBannerListener extends AdListener {

        /**
         * A weak reference does not keep the host reachable while an ad request is still pending.
         */
        public final WeakReference<AdBannerHost> ref;

        public AdBannerListener(AdBannerHost adbannerhost) {
            ref = new WeakReference<>(adbannerhost);
        }

        @Override
        public final void onAdFailedToLoad(LoadAdError loadaderror) {
            // A cleared reference means the host is gone, and the failure is ignored.
            AdBannerHost host = ref.get();
            if (host != null) {
                View view = host.container;
                if (view != null) {
                    // A failed load frees the container's space.
                    view.setVisibility(View.GONE);
                }
                DialogAdListener bannerCallback = host.callback;
                if (bannerCallback != null) {
                    int code = loadaderror.getCode();
                    BaseDialogFragment2 dialog = bannerCallback.dialog;
                    // The callback's dialog is closed only when it shows nothing but the banner.
                    if (dialog.messageEmpty) {
                        dialog.dismiss();
                    }
                }
            }
        }

        @Override
        public final void onAdLoaded() {
            AdBannerHost host = ref.get();
            if (host != null) {
                View view = host.container;
                if (view != null) {
                    // Reverses the GONE set on a failure, so a later successful load makes the
                    // container visible again.
                    view.setVisibility(View.VISIBLE);
                }
            }
        }

        @Override
        public final void onAdOpened() {}

        @Override
        public final void onAdClosed() {}
    }
}
