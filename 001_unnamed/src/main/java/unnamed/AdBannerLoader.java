/*
 * Loads a banner ad into a caller-supplied container, either as an AdView or as a native banner
 * view, taking entries from the queue held in a JsonFileStore. showNext removes the head entry and
 * passes it to loadAd. loadAd records the container and keyword sets on the loader, builds a
 * request from one randomly chosen keyword set and adds the view. AdListenerImpl callbacks reach
 * the loader through a weak reference. On a load they remove a placeholder view, show the ad,
 * strip focus, record a network code and empty the queue. On a no-fill failure they tear down the
 * current view and try the next queued entry.
 */
package unnamed;

import com.lorsaza.gphone.acc.R;
import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.lorsaza.gphone.base.NativeAds.NativeBanner.blAdMobNativeBannerAdView;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAdView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Objects;
import java.util.UUID;

public final class AdBannerLoader {
    /**
     * queue.store is used as an ArrayList of NamedOption entries and is consumed from the front by
     * showNext. A successful load clears it; a failure either advances through it or clears it.
     */
    public final JsonFileStore queue = new JsonFileStore();
    /**
     * Each completed branch of loadAd sets one of adView or nativeBanner and sets the other to
     * null, so the callbacks act on a single view.
     */
    public AdView adView;
    public NativeBannerAd nativeBanner;
    /**
     * Kept by loadAd so that the failure callback can call showNext again with the same container
     * and keyword sets.
     */
    public ViewGroup container;
    public String[][] keywordSets;
    // 0 while nothing is shown, 1 for Google, 2-7 for another network, 99 if not identified
    public int networkType = 0;

    /**
     * Holds the loader only weakly, so a pending ad callback does not keep it reachable; each
     * callback returns at once if the loader has been collected.
     */
    public static final class AdListenerImpl extends AdListener {
        public final WeakReference<AdBannerLoader> owner;
        public AdListenerImpl(AdBannerLoader loader) {
            owner = new WeakReference<>(loader);
        }
        @Override
        public void onAdLoaded() {
            AdBannerLoader f = owner.get();
            if (f == null) return;

            // Only the first child with id adPlaceHolder is removed. The break also avoids reading
            // indices that shifted after the removal.
            ViewGroup earlyParent = f.container;
            if (earlyParent != null) {
                int childCount = earlyParent.getChildCount();

                for (int i = 0; i < childCount; ++i) {
                    View child = earlyParent.getChildAt(i);
                    if (child != null && child.getId() == R.id.adPlaceHolder) {
                        earlyParent.removeViewAt(i);
                        break;
                    }
                }
            }

            // Looks for the first ViewGroup child whose class is the SDK AdView, the native banner
            // view or the legacy com.google.ads.AdView; that child hosts the rendered ad content.
            ViewGroup actualContainer = null;
            if (earlyParent != null) {
                String adViewCls = AdView.class.getName();
                int childCount = earlyParent.getChildCount();
                for (int i = 0; i < childCount; ++i) {
                    View child = earlyParent.getChildAt(i);
                    if (child instanceof ViewGroup) {
                        String clsName = child.getClass().getName();
                        if (clsName.equals(adViewCls) ||
                                clsName.endsWith("blAdMobNativeBannerAdView") ||
                                clsName.equals("com.google.ads.AdView")
                        ) {
                            actualContainer = (ViewGroup) child;
                            break;
                        }
                    }
                }
            }

            int network = 0;
            // The ad counts as rendered only when that host has children; otherwise network stays
            // 0. detectNetwork yields 99 when no listed non-Google class is found, and hasGoogleAd
            // then turns 99 into 1.
            if (actualContainer != null && actualContainer.getChildCount() != 0) {
                disableFocus(actualContainer);
                network = detectNetwork(actualContainer);
                if (network == 99 && hasGoogleAd(actualContainer)) {
                    network = 1;
                }

                if (f.adView != null) {
                    f.adView.setVisibility(View.VISIBLE);
                }
                NativeBannerAd nativeBanner = f.nativeBanner;
                if (nativeBanner instanceof View) {
                    ((View) nativeBanner).setVisibility(View.VISIBLE);
                    disableFocus((ViewGroup)f.nativeBanner);
                }
            }

            // Both branches do nothing, so network passes through unchanged.
            switch (network) {
                case 1:
                    break;
                default:
                    break;
            }

            // Example: an AdView whose subtree holds only a com.google.android.gms.ads.internal.
            // view gives detectNetwork 99, then hasGoogleAd true, so networkType becomes 1.
            f.networkType = network;
            JsonFileStore queue = f.queue;
            ((ArrayList) queue.store).clear();
        }

        @Override
        public void onAdFailedToLoad(LoadAdError error) {
            AdBannerLoader f = owner.get();
            if (f == null) return;

            JsonFileStore queue = f.queue;
            // networkType is reset before the views are torn down, so it never points at a
            // destroyed ad.
            f.networkType = 0;
            if (f.container != null) {
                // Any throwable from removing or destroying either view is swallowed, so the queue
                // handling below still runs.
                try {
                    if (f.adView != null) {
                        f.container.removeView(f.adView);
                        f.adView.destroy();
                        f.adView = null;
                    }
                    if (f.nativeBanner != null) {
                        if (f.nativeBanner instanceof View) {
                            f.container.removeView((View)f.nativeBanner);
                        }
                        f.nativeBanner.Destroy();
                        f.nativeBanner = null;
                    }
                } catch (Throwable ignored) { }
                // This runs only while entries remain. The two no-fill codes advance to the next
                // entry, using the container's context and the saved keyword sets; any other error
                // code discards the rest. An empty queue ends here with nothing shown.
                if (((ArrayList) queue.store).size() > 0) {
                    switch (error.getCode()) {
                        case AdRequest.ERROR_CODE_NO_FILL:
                        case AdRequest.ERROR_CODE_MEDIATION_NO_FILL:
                            f.showNext(f.container.getContext(), f.container, f.keywordSets);
                            break;
                        default:
                            ((ArrayList) queue.store).clear();
                    }
                }
            }
        }

        @Override
        public void onAdOpened() {
        }

        @Override
        public void onAdClosed() {
        }

        /**
         * Depth-first search over ViewGroup descendants. Prefixes are tested in order and map
         * millennialmedia to 2, inmobi 3, vpon 4, smaato 5, facebook 6 and mopub 7. Plain views
         * are never tested, and the first non-99 result from any subtree is returned.
         */
        public static int detectNetwork(ViewGroup parentView) {
            int childCount = parentView.getChildCount();
            for (int i = 0; i < childCount; ++i) {
                View child = parentView.getChildAt(i);
                if (child instanceof ViewGroup) {
                    String clsName = child.getClass().getName();
                    if (clsName.startsWith("com.millennialmedia.")) {
                        return 2;
                    }
                    if (clsName.startsWith("com.inmobi.")) {
                        return 3;
                    }
                    if (clsName.startsWith("com.vpon.")) {
                        return 4;
                    }
                    if (clsName.startsWith("com.smaato.")) {
                        return 5;
                    }
                    if (clsName.startsWith("com.facebook.")) {
                        return 6;
                    }
                    if (clsName.startsWith("com.mopub.")) {
                        return 7;
                    }
                    int ret = detectNetwork((ViewGroup)child);
                    if (ret != 99) {
                        return ret;
                    }
                }
            }
            return 99;
        }

        /**
         * Depth-first search that returns true at the first ViewGroup descendant whose class is a
         * Google ads class, including any class under com.google.android.gms.ads.internal., or
         * whose name ends with the native banner view name.
         */
        public static boolean hasGoogleAd(ViewGroup parent) {
            String adViewCls = AdView.class.getName();
            String nativeAdViewCls = NativeAdView.class.getName();
            int childCount = parent.getChildCount();

            for (int i = 0; i < childCount; ++i) {
                View child = parent.getChildAt(i);
                if (child instanceof ViewGroup) {
                    String clsName = child.getClass().getName();
                    if (clsName.startsWith("com.google.android.gms.ads.internal.") ||
                            clsName.equals(adViewCls) ||
                            clsName.equals(nativeAdViewCls) ||
                            clsName.endsWith("blAdMobNativeBannerAdView") ||
                            clsName.equals("com.google.ads.AdView") ||
                            hasGoogleAd((ViewGroup)child)
                    ) {
                        return true;
                    }
                }
            }
            return false;
        }

        /**
         * Clears focusability on the group and on every descendant, so no part of the banner can
         * take focus.
         */
        public static void disableFocus(ViewGroup parent) {
            if (parent == null) return;
            parent.setFocusable(false);
            int childCount = parent.getChildCount();
            for (int i = 0; i < childCount; ++i) {
                View child = parent.getChildAt(i);
                if (child == null) continue;
                if (child instanceof ViewGroup) {
                    disableFocus((ViewGroup)child);
                } else {
                    child.setFocusable(false);
                }
            }
        }
    }

    /**
     * Returns false only when the queue is empty. A removed entry of any other type still returns
     * true without loading. TextAdItem and NamedBooleanEntry load as type 0, and only
     * NamedBooleanEntry asks for the collapsible check. CollapsibleAdItem loads as type 1 with
     * width -1, which is MATCH_PARENT, together with its own native view and layout.
     */
    public boolean showNext(Context cc, ViewGroup container, String[][] keywordSets) {
        JsonFileStore queue = this.queue;
        NamedOption e = ((ArrayList) queue.store).size() == 0 ? null : (NamedOption) ((ArrayList) queue.store).remove(0);
        if (e == null) return false;

        if (e instanceof TextAdItem || e instanceof NamedBooleanEntry) {
            loadAd(cc, container, e.name, 0, e.enabled, (e instanceof NamedBooleanEntry), null, 0, 0, keywordSets);
        } else if (e instanceof CollapsibleAdItem) {
            CollapsibleAdItem t = (CollapsibleAdItem)e;
            loadAd(cc, container, t.name, 1, t.enabled, false, t.nativeView, -1, t.layout, keywordSets);
        }
        return true;
    }

    /**
     * Computes an anchored adaptive banner size in dp. Example: a width of 411 dp and a screen
     * height of 891 dp give a cap of min(90, round(133.65)) = 90. The width falls in the lowest
     * band, so the height is round(50 * 411 / 320) = 64. That stays within 50..90, so the size is
     * 411x64.
     */
    public static com.google.android.gms.ads.AdSize getAdSize(final Context cc) {
        Display display = ScreenUtils.getDefaultDisplay(cc);
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float density = outMetrics.density;
        float adWidthPixels = (float)outMetrics.widthPixels;
        // The width in dp is truncated toward zero.
        int adWidth = (int)((double)(adWidthPixels / density));

        com.google.android.gms.ads.AdSize adSize = com.google.android.gms.ads.AdSize.BANNER;
        // The application context's resources are preferred when available.
        Context cc2 = cc.getApplicationContext() != null ? cc.getApplicationContext() : cc;
        Resources r;
        int maxHeightDp = -1;
        if ((r = cc2.getResources()) != null &&
                r.getDisplayMetrics() != null &&
                r.getConfiguration() != null
        ) {
            outMetrics = r.getDisplayMetrics();
            maxHeightDp = Math.round((float)outMetrics.heightPixels / outMetrics.density);
        }

        // If the resources or their metrics are missing, maxHeightDp stays -1 and AdSize.INVALID
        // is returned instead.
        if (maxHeightDp != -1) {
            // The cap is 15% of the screen height, never more than 90 dp.
            int preferAdHeightDp = Math.min(90, Math.round(0.15f * (float)maxHeightDp));
            int adAdaptiveHeightDp;

            // Width bands: above 655 the 728x90 shape is scaled; 633 to 655 uses a fixed 81; 527
            // to 632 scales 468x60; 433 to 526 uses a fixed 68; anything smaller scales 320x50.
            if (adWidth > 655) {
                adAdaptiveHeightDp = Math.round(90f * (adWidth / 728f));
            } else if (adWidth > 632) {
                adAdaptiveHeightDp = 81;
            } else if (adWidth > 526) {
                adAdaptiveHeightDp = Math.round(60f * (adWidth / 468f));
            } else if (adWidth > 432) {
                adAdaptiveHeightDp = 68;
            } else {
                adAdaptiveHeightDp = Math.round(50f * (adWidth / 320f));
            }
            // The floor of 50 is applied last, so it wins even when the 15% cap is lower. Example:
            // a 300 dp tall screen gives a cap of 45, and the height becomes 50.
            adAdaptiveHeightDp = Math.max(Math.min(adAdaptiveHeightDp, preferAdHeightDp), 50);

            adSize = new com.google.android.gms.ads.AdSize(adWidth, adAdaptiveHeightDp);
        } else {
            adSize = com.google.android.gms.ads.AdSize.INVALID;
        }
        adSize.anchoredAdaptive = true;

        return adSize;
    }

    // type 0 loads an AdView banner, type 1 a native banner
    public void loadAd(final Context context, final ViewGroup container, final String unitId, final int type,
            final boolean enabled, final boolean visibility, final blAdMobNativeBannerAdView nativeView,
            final int width, final int layout, String[][] keywordSets) {
        // Saved so that the listener's failure path can retry through showNext with the same
        // arguments.
        this.container = container;
        this.keywordSets = keywordSets;
        AdRequest.Builder builder = new AdRequest.Builder();
        if (keywordSets != null) {
            // Math.random() is below 1, so the chosen index lies in 0..length-1, and exactly one
            // keyword set is added per request.
            int rawKw = (int)(Math.random() * (double)keywordSets.length);
            for (String kw : keywordSets[rawKw]) {
                builder.addKeyword(kw);
            }
        }

        // Throwables raised while setting up or starting the load are swallowed, and loadAd
        // returns without signalling.
        try {
            if (type == 1) {
                if (Objects.nonNull(nativeView)) {
                    // The view stays hidden until onAdLoaded makes the native banner visible.
                    nativeView.setVisibility(View.GONE);
                    // A MATCH_PARENT width stays, any other width gives WRAP_CONTENT, and height
                    // always wraps.
                    ViewGroup.LayoutParams layoutParams = new RelativeLayout.LayoutParams((width == ViewGroup.LayoutParams.MATCH_PARENT) ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    ((RelativeLayout.LayoutParams)layoutParams).addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
                    container.addView((View)nativeView, layoutParams);

                    // adView is cleared so that the listener shows and tears down only the native
                    // banner.
                    adView = null;
                    nativeBanner = nativeView;
                    // The native view runs its own load with a fresh listener, so the keyword
                    // request built here is not passed on.
                    nativeView.LoadAd(context, unitId, width, layout, new AdListenerImpl(this));
                }
                AdRequest request = new AdRequest(builder);
                return;
            }

            if (type == 0) {
                AdView adView = new AdView(context);
                adView.setAdUnitId(unitId);
                adView.setAdListener(new AdListenerImpl(this));
                // When enabled, the adaptive size is used and collapsible placement is considered;
                // otherwise the fixed BANNER size is used with no extras.
                if (enabled) {
                    adView.setAdSize(getAdSize(context));
                    int collapsibleSide = 0;
                    // The collapsible check needs the visibility flag and an Activity context, in
                    // order to find the content view.
                    if (visibility && context instanceof Activity) {
                        View contentView = BaseActivity.findContentView((Activity)context);
                        if (contentView != null) {
                            int[] contentLocation = new int[2];
                            contentView.getLocationInWindow(contentLocation);
                            int contentTop = contentLocation[1];
                            int contentHeight = contentView.getHeight();
                            // All positions are window coordinates, so the content and container
                            // tops can be compared directly.
                            int contentBottom = contentTop + contentHeight;

                            int[] containerLocation = new int[2];
                            container.getLocationInWindow(containerLocation);
                            int containerTop = containerLocation[1];
                            int containerHeight = container.getHeight();

                            // Collapsing requires both views to be measured with non-zero height,
                            // and the container's top to sit inside the content. The container may
                            // also extend past the content bottom by no more than
                            // ScreenUtils.toPixels(16).
                            boolean canCollapse = contentHeight > 0 && containerHeight > 0
                                    && containerTop >= contentTop
                                    && containerTop <= contentBottom - (containerHeight - ScreenUtils.toPixels(16));
                            if (canCollapse) {
                                // The top and bottom zones are each 2/5 of the content height.
                                // Example: content at 0 with height 2000 gives topZone 800. A
                                // container top of 300 gives "top"; 1300 is at least 1200 and
                                // gives "bottom"; 1000 falls in neither zone and adds no extras.
                                int topZone = contentHeight * 2 / 5;
                                if (containerTop <= contentTop + topZone) {
                                    collapsibleSide = 1;
                                } else if (containerTop >= contentBottom - topZone) {
                                    collapsibleSide = 2;
                                }
                            }
                        }
                    }
                    if (collapsibleSide != 0) {
                        Bundle extras = new Bundle();
                        extras.putString("collapsible", (collapsibleSide == 1) ? "top" : "bottom");
                        // Each load gets a fresh random request id alongside the side, attached as
                        // AdMobAdapter network extras.
                        extras.putString("collapsible_request_id", UUID.randomUUID().toString());
                        builder.addNetworkExtrasBundle(AdMobAdapter.class, extras);
                    }
                } else {
                    adView.setAdSize(com.google.android.gms.ads.AdSize.BANNER);
                }
                ViewGroup.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                ((RelativeLayout.LayoutParams)params).addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
                // The view is added before loading, so onAdLoaded can find it among the
                // container's children.
                container.addView(adView, params);
                AdRequest request = new AdRequest(builder);
                adView.loadAd(request);

                // The field is set only after the view has been added and the load started; if an
                // earlier step throws, the previous value stays.
                this.adView = adView;
                nativeBanner = null;
                return;
            }

            // A type other than 0 or 1 adds no view and starts no load.
            AdRequest request = new AdRequest(builder);
        } catch (Throwable ignored) { }
    }
}
