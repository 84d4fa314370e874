/*
 * FrameLayout that hosts a banner ad and keeps three pieces of state: a size, the loaded banner
 * and a pending request. loadAd builds a banner AdLoadConfig from the given params and passes it,
 * with an od wrapping the listener and this view, to a config dependency provider. It then stores
 * a new request, which reloadAd relaunches as a coroutine. destroyBanner tears down the current
 * banner, and updateMinimumSize reserves space only while no banner is shown.
 */
package unnamed;

import dramerex.d21;
import dramerex.dp1;
import dramerex.j5;
import dramerex.ma3;
import dramerex.od;
import dramerex.vh0;
import dramerex.xj0;

import android.content.Context;
import android.util.TypedValue;
import android.widget.FrameLayout;
import kotlin.jvm.functions.Function1;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class BannerAdView extends FrameLayout {
    public static final int DEFAULT_ID;

    static {
        DEFAULT_ID = 0;
    }

    public BannerSize adSize;
    public LoadedBanner bannerAd;
    public AdLoadRequest adRequest;

    public final LoadedBanner getBannerAd() {
        return this.bannerAd;
    }

    public final void reloadAd() {
        AdLoadRequest pending = this.adRequest;
        // Does nothing until loadAd stores a request, or after destroyBanner has cleared it.
        if (pending != null) {
            AdsRuntime.INSTANCE.getClass();
            BuildersKt.launch((ResultProvider) ((vh0) d21.a()).t.get(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                    new CoroutineStateMachine(pending, null, (byte) 23));
        }
    }

    public final void updateMinimumSize() {
        BannerSize size = this.adSize;
        // A loaded banner or an unknown size reserves no space; otherwise dp (unit 1) are
        // converted to pixels and rounded up, e.g. 50dp at density 2.625 gives 131.25, so 132.
        if (this.bannerAd != null) {
            setMinimumHeight(0);
            setMinimumWidth(0);
        } else if (size == null) {
            setMinimumHeight(0);
            setMinimumWidth(0);
        } else {
            setMinimumHeight((int) (float) Math.ceil(TypedValue.applyDimension(1, size.height, getContext().getResources().getDisplayMetrics())));
            setMinimumWidth((int) (float) Math.ceil(TypedValue.applyDimension(1, size.width, getContext().getResources().getDisplayMetrics())));
        }
        requestLayout();
    }

    public BannerAdView(Context context) {
        super(context);
    }

    public final void loadAd(AdLoadParams env, AdLoadListener listener) {
        // Relaunches whatever request an earlier load stored, before the new request replaces it.
        reloadAd();
        od adContext = new od(listener, this);
        AdsRuntime.INSTANCE.getClass();
        dp1 configDependencyProvider = (dp1) ((vh0) d21.a()).D3.get();
        vh0 component = (vh0) d21.a();
        xj0 builder = new xj0(component.c);
        builder.d = ma3.BANNER;
        builder.b = env;
        builder.c = env;
        builder.a((AbstractFetcher) env);
        builder.a(env);
        builder.b(false);
        AdLoadConfig request = ((AdConfigBuilder) ((AdConfigBuilder) builder).setAuctionConfig(false)).build();
        configDependencyProvider.a((Function1) new j5(request, adContext, this, null, (byte) 2));
        // Stored only after the provider call, for later reloadAd calls.
        this.adRequest = request.newRequest();
    }

    public final void destroyBanner() {
        Disposable oldBannerAd = this.bannerAd;
        this.bannerAd = null;
        removeAllViews();
        // With no banner, the stored request is relaunched; with one, the request is dropped, and
        // the old banner is destroyed only after its views are removed and the minimum size is
        // recomputed.
        if (oldBannerAd == null) {
            reloadAd();
        } else {
            this.adRequest = null;
        }
        updateMinimumSize();
        if (oldBannerAd != null) {
            oldBannerAd.destroy();
        }
    }
}
